/*
 * Loads and shows a GroMore splash ad for the splash screen. startBidding takes the callback from
 * LoadAdHelper and creates a GMSplashAd for the biddingConfig adsId. It stores the ad on the given
 * manager and loads a screen-sized slot. On load success the ad is shown in
 * LoadAdHelper.container. Shows and clicks are reported to AdDataController, and each failure path
 * calls onAdFailed on the callback when one is set.
 */
package bidding

import adloader.LoadAdHelper
import androidx.appcompat.app.AppCompatActivity
import app.util.LogUtil
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController

/**
 * The GroMore (bidding) splash ad: loads the slot of the config's biddingConfig and tells the
 * splash screen (LoadAdHelper.adStateSend2Activity) whether it showed, failed or closed.
 */
class SplashBiddingManager {
    /**
     * Holds the ad created by the last startBidding on this manager; null before that.
     */
    var splashAd: GMSplashAd? = null

    companion object {
        @JvmStatic
        fun startBidding(activity: AppCompatActivity?, manager: SplashBiddingManager, config: AdConfigBaseInfo) {
            // Captured once, so a callback set on LoadAdHelper after this call is never told about
            // this ad.
            val callback = LoadAdHelper.adStateSend2Activity
            val detail = config.detail
            val adsId = detail?.biddingConfig?.adsId
            // Without an activity, a detail or a non-empty ad id, nothing is loaded and the screen
            // hears of the failure at once.
            if (activity == null || detail == null || adsId.isNullOrEmpty()) {
                callback?.onAdFailed()
                return
            }
            val splashAd = GMSplashAd(activity, adsId)
            manager.splashAd = splashAd
            splashAd.setAdSplashListener(object : GMSplashAdListener {
                override fun onAdClicked() {
                    // Clicks are reported with DEFAULT_CODE and shows with 0, both against the
                    // same detail.
                    AdDataController.reportAdByDetail(detail, AdDataController.DEFAULT_CODE)
                }

                override fun onAdShow() {
                    callback?.onAdSuccess()
                    AdDataController.reportAdByDetail(detail, 0)
                }

                override fun onAdShowFail(adError: AdError) {
                    callback?.onAdFailed()
                }

                // A skip and a natural close both reach onAdDismiss, so the screen moves on either
                // way.
                override fun onAdSkip() {
                    callback?.onAdDismiss()
                }

                override fun onAdDismiss() {
                    callback?.onAdDismiss()
                }
            })
            val metrics = activity.resources.displayMetrics
            // The image size is the screen's full pixel size, and the load is given 3500
            // milliseconds before onAdLoadTimeout fires.
            val slot = GMAdSlotSplash.Builder()
                .setImageAdSize(metrics.widthPixels, metrics.heightPixels)
                .setTimeOut(3500)
                .build()
            splashAd.loadAd(slot, object : GMSplashAdLoadCallback {
                override fun onSplashAdLoadFail(adError: AdError) {
                    LogUtil.logDebug("AggAd", "SplashBiddingManager onSplashAdLoadFail code = ${adError.code} msg = ${adError.message}")
                    callback?.onAdFailed()
                }

                override fun onSplashAdLoadSuccess() {
                    // The container is read only when the load succeeds; if none is set by then,
                    // the loaded ad is not shown and counts as failed.
                    LoadAdHelper.container?.let { splashAd.showAd(it) } ?: callback?.onAdFailed()
                }

                override fun onAdLoadTimeout() {
                    callback?.onAdFailed()
                }
            })
        }
    }
}
