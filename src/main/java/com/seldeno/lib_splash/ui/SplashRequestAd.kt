/*
 * Picks the splash ad for a code and reports through the view model's LiveData. VIP users get no
 * ad. A config with biddingConfig and biddingType 2 goes to biddingAdConfig, and a valid normal
 * config goes to normalAdConfig. Anything else sets adState to 0.
 */
package com.seldeno.lib_splash.ui

import com.seldeno.lib_userdata.data.UserDataController
import com.zentetix.bidding.net.AdDataController
import app.util.LogUtil

internal suspend fun BaseSplashViewModel.requestAd(adCode: String) {
    val currentUser = UserDataController.currentUser
    //有会员不开屏广告
    if (currentUser?.vipStatus == 1) {
        adState.value = 0
        return
    }
    // adState is 1 while the switch request runs. LiveData.value must be set on the main thread.
    adState.value = 1
    val adConfigBaseInfoReq = AdDataController.getAdSwitch(adCode)
    LogUtil.logDebug("AggAd", "requestAd: adConfigBaseInfoReq = ${adConfigBaseInfoReq}")
    adConfigBaseInfoReq?.let {
        val isGromore = it.detail?.biddingConfig != null && it.detail?.biddingType == 2
        if (isGromore) {
            LogUtil.logDebug("AggAd", "requestAd: gromore")
            biddingAdConfig.value = it
        } else {
            LogUtil.logDebug("AggAd", "requestAd: 普通开屏")
            //如果开屏广告数据异常则 跳过开屏广告
            val success =
                it.detail?.let { detailData ->
                    detailData.commonSwitch != null &&
                            detailData.commonSwitch!!.isNotEmpty()
                            && detailData.resource != 0
                } ?: false
            // For example, a non-empty commonSwitch with resource 0 still counts as no ad.
            if (success) {
                normalAdConfig.value = it
            } else {
                LogUtil.logDebug("AggAd", "requestAd: 无广告")
                adState.value = 0
            }
        }
    } ?: run {
        LogUtil.logDebug("AggAd", "requestAd: 无广告")
        adState.value = 0
    }
}
