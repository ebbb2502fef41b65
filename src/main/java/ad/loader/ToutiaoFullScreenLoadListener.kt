/*
 * Receives the result of a full-screen video load. On the cached callback it wires an interaction
 * listener and shows the ad only if the activity is at least RESUMED. The single loadFailCallback
 * is shared: it runs on a load error, when the activity is not resumed at cache time, and later on
 * close through FullScreenInteractionListener. The nested listener reports show and click events
 * through AdReportHelper and counts shows per adCode in AdDataController.
 */
package ad.loader

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import callback.VoidCallback
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import app.download.ApkInstallListener
import app.util.LogUtil

/**
 *   全屏广告加载监听
 *
 */
class ToutiaoFullScreenLoadListener(
    private val adCode: String,
    private val adsId: String,
    private val appId: String,
    private val loadFailCallback: VoidCallback<Unit>?,
    private val activity: AppCompatActivity,
    private val showCallback: VoidCallback<Unit>?,
    private val adInfo: AdConfigBaseInfo
) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, msg: String?) {
        LogUtil.logDebug(
            "AggAd",
            "ToutiaoADHelper onError   201 adCode = $adCode adsId = $adsId  appId = $appId 广告加载失败 code = $code  msg = $msg "
        )
        loadFailCallback?.invoke()
    }

    /**
     * Nothing is shown here; showing happens only in onFullScreenVideoCached(ad).
     */
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onFullScreenVideoAdLoad   207 广告加载成功 p0 = $ad ")

    }

    override fun onFullScreenVideoCached() {
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onFullScreenVideoCached   211  ")
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onFullScreenVideoCached   215 p0 = $ad ")
        // A null ad returns without calling any callback, so the caller hears nothing on this
        // path.
        ad ?: return

        ad.setFullScreenVideoAdInteractionListener(
            FullScreenInteractionListener(
                showCallback,
                adInfo,
                adCode, loadFailCallback
            )
        )

        val lifecycle = activity.lifecycle
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onFullScreenVideoCached   269 当前界面状态 lifecycle.currentState = ${lifecycle.currentState} ")

        // 下载类广告
        if (ad.interactionType == 4) {
            ad.setDownloadListener(ApkInstallListener(activity))
        }

        // If the activity was paused or stopped while the video cached, the ad is dropped and the
        // caller is told through loadFailCallback instead.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            ad.showFullScreenVideoAd(activity)
        } else {
            loadFailCallback?.invoke()
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onFullScreenVideoCached   276 当前界面不可见 ")
        }

    }

    class FullScreenInteractionListener(
        private val showCallback: VoidCallback<Unit>?,
        private val adInfo: AdConfigBaseInfo,
        private val adCode: String,
        private val closeCallback: VoidCallback<Unit>?
    ) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdVideoBarClick() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onAdVideoBarClick   237  ")
            // Clicks report AdDataController.DEFAULT_CODE and shows report 0. Both force-unwrap
            // adInfo.detail and throw if it is null.
            AdReportHelper.reportDetail(adInfo.detail!!, AdDataController.DEFAULT_CODE)
        }

        override fun onAdShow() {
            // showCallback runs before reporting, then the show is added to the count kept for
            // adCode.
            showCallback?.invoke()
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onAdShow   233  ")
            AdReportHelper.reportDetail(adInfo.detail!!, 0)
            AdDataController.addAdShowCount(adCode)

        }

        override fun onAdClose() {
            // This is the same callback the loader passes as closeCallback, so a completed show
            // and a failed load end in the same call.
            closeCallback?.invoke()
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onAdClose   241  ")
        }

        override fun onVideoComplete() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onVideoComplete   245  ")

        }

        override fun onSkippedVideo() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onSkippedVideo   249  ")
        }

    }
}
