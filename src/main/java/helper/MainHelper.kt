package helper

import common.ApkFileReader

/**
 * Search unlock decision for SearchExcitationAD.
 */
object MainHelper {

    /**
     * 1: search as VIP (or with love_passon_switch on); 2: search as a trial while
     * love_search_try_switch is on and SEARCH_TRYOUT_COUNT is above 0; 0: neither, so the VIP
     * page opens.
     */
    fun hasSearchSwitch(): Int = ApkFileReader.searchType()
}
