package ad

import com.zentetix.bidding.bean.AdConfigBaseInfo

/** Checks on a slot's ad config before an ad is asked for. */
object AdConfigChecker {
    /** The slot is switched on when the host sent a detail for it. */
    fun isSwitchOn(config: AdConfigBaseInfo): Boolean = config.detail != null

    /** A loadable config names a platform and at least one app id / ad id pair. */
    fun isConfigValid(config: AdConfigBaseInfo): Boolean {
        val detail = config.detail ?: return false
        return detail.resource != 0 && !detail.commonSwitch.isNullOrEmpty()
    }
}
