/*
 * Drives the splash screen's data loading and ad decision through LiveData. adState starts at -1.
 * requestAd sets it to 1 while fetching, and to 0 when no ad will show: for a VIP user, a missing
 * or bad config, or a failed request. A usable config is posted to biddingAdConfig or
 * normalAdConfig instead.
 */
package com.seldeno.lib_splash.ui

import androidx.lifecycle.MutableLiveData
import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.launchInViewModel
import com.seldeno.lib_commonswitch.data.CommonSwitchDataController
import com.seldeno.lib_splash.data.UrlDataRepository
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.seldeno.lib_splash.ui.refreshToken as refreshStoredToken
import com.seldeno.lib_splash.ui.requestAd as requestAdConfig

class BaseSplashViewModel : BaseViewModel() {

    val normalAdConfig = MutableLiveData<AdConfigBaseInfo>()

    val biddingAdConfig = MutableLiveData<AdConfigBaseInfo>()

    //广告状态
    val adState = MutableLiveData<Int>(-1)

    override fun loadData() {
        launchInViewModel {
            UrlDataRepository.getServiceUrl()
            // Both nested launches start only after getServiceUrl has returned, and they run apart
            // from each other.
            launchInViewModel {
                CommonSwitchDataController.requestCommonSwitchList()
            }
            launchInViewModel {
                //时间校验
                UrlDataRepository.serverTime()
            }
        }

    }

    fun refreshToken() {
        launchInViewModel { refreshStoredToken() }
    }

    /** A failed config request ends as "no ad", so the splash still goes on. */
    fun requestAd(adCode: String) {
        launchInViewModel({ requestAdConfig(adCode) }, {
            app.util.LogUtil.logDebug("AggAd", "requestAd failed: $it")
            requestAdFallback()
        })
    }
}
