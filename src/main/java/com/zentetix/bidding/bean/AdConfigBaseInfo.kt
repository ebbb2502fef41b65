package com.zentetix.bidding.bean

/**
 * Ad config of one slot, as the ads host answers it: detail is null when the slot has no ad.
 */
class AdConfigBaseInfo {
    var status: Int = 0
    var statusText: String? = null
    var detail: DetailBean? = null

    override fun toString(): String = "AdConfigBaseInfo(status=$status, statusText=$statusText, detail=$detail)"

    class DetailBean {
        var id: Int = 0
        var adsCode: String? = null

        /** 1 splash, 2/12/15 interstitial, 9 reward video. */
        var adType: Int = 0

        /** Ad platform: 10 CSJ, 20 Kuaishou, 2/15 GDT, 21 GroMore. */
        var resource: Int = 0
        var adsId: String? = null
        var title: String? = null
        var desc: String? = null
        var appPackage: String? = null
        var adCount: Int = 1

        /** 2 = GroMore bidding. */
        var biddingType: Int = 0
        var biddingConfig: BiddingConfigBean? = null
        var commonSwitch: List<CommonSwitchBean>? = null

        override fun toString(): String =
            "DetailBean(id=$id, adsCode=$adsCode, adType=$adType, resource=$resource, adsId=$adsId, biddingType=$biddingType, commonSwitch=$commonSwitch)"
    }

    class CommonSwitchBean {
        var appId: String? = null
        var adsId: String? = null

        override fun toString(): String = "CommonSwitchBean(appId=$appId, adsId=$adsId)"
    }

    /** GroMore bidding slot. */
    class BiddingConfigBean {
        var appId: String? = null
        var adsId: String? = null
    }
}
