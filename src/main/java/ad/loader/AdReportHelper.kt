/*
 * Sends a usage report for one ad detail to AdDataController, taking resource and adsId from the
 * detail so callers pass only the detail and the event type.
 */
package ad.loader

import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController

object AdReportHelper {
    /**
     * @param type  默认点击  0是展示
     */
    @JvmStatic
    fun reportDetail(adConfigDetail: AdConfigBaseInfo.DetailBean, type: Int) {
        val resource = adConfigDetail.resource
        val adsId = adConfigDetail.adsId
        AdDataController.adReport(adConfigDetail, type, resource, adsId)
        if (type == 0) {
            adConfigDetail.adsCode
        }
    }
}
