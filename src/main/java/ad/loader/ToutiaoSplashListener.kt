/*
 * Handles a splash ad load from the CSJ SDK. On render success it notifies the SplashCallback,
 * attaches SplashInteractionListener and adds the splash view to the given container. Any load or
 * render failure, or a rendered ad that is null, goes to onAdFailed. The nested listener reports
 * show and click through AdDataController and turns close into onAdDismiss. A download listener is
 * attached only for ads with interactionType 4, and only when context is an AppCompatActivity.
 */
package ad.loader

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import app.download.ApkInstallListener
import app.util.LogUtil
import adloader.SplashCallback

class ToutiaoSplashListener(
    private val adCode: String,
    private val splashCallback: SplashCallback?,
    private val adInfo: AdConfigBaseInfo,
    private val container: ViewGroup,
    private val context: Context?
) : TTAdNative.CSJSplashAdListener {
    /**
     * Load success alone shows nothing; the view is added only after render success.
     */
    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
        LogUtil.logAll("ToutiaoADHelper onSplashLoadSuccess: $adCode  ")
    }

    override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
        LogUtil.logAll("ToutiaoADHelper onSplashRenderSuccess: $adCode   ")

        val callback = splashCallback
        // A null ad on render success counts as a failure, and the download check below then
        // returns early too.
        if (splashAd == null) {
            LogUtil.logAll("ToutiaoADHelper onSplashRenderSuccess:ad==null ")
            callback?.onAdFailed()
        } else {
            // onAdSuccess fires before the view is added, and the interaction listener is attached
            // before addView.
            callback?.onAdSuccess()
            val splashView = splashAd.splashView
            splashAd.setSplashAdListener(SplashInteractionListener(adInfo, callback))
            container.addView(splashView)
        }

        LogUtil.logAll("ToutiaoADHelper---    context = ${context is AppCompatActivity}")

        LogUtil.logAll("ToutiaoADHelper---    interactionType = ${splashAd?.interactionType}")
        // A null context counts as empty, which skips the download listener.
        val isEmptyContext = when (context) {
            null -> {
                true
            }

            is List<*> -> context.isEmpty()
            is Map<*, *> -> context.isEmpty()
            else -> false
        }
        // 只有下载类广告才设置下载监听
        if (splashAd == null || splashAd.interactionType != 4 || isEmptyContext
            || !(context is AppCompatActivity)
        ) {
            return
        }

        LogUtil.logAll("ToutiaoADHelper---    setDownloadListener")
        // This line is reached only with a non-null ad and an AppCompatActivity context, so the
        // smart cast lets context go to ApkInstallListener.
        splashAd?.setDownloadListener(ApkInstallListener(context))
    }

    /**
     * Render failure and load failure both end in onAdFailed, whether or not an error object is
     * given.
     */
    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        if (error != null) {
            LogUtil.logAll("ToutiaoADHelper onSplashRenderFail: $adCode   error code  = ${error.code}   msg =  ${error.msg}")
        }
        splashCallback?.onAdFailed()
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        if (error != null) {
            LogUtil.logAll("ToutiaoADHelper onSplashLoadFail: $adCode   error code  = ${error.code}   msg =  ${error.msg}")
        }
        splashCallback?.onAdFailed()
    }

    class SplashInteractionListener(
        private val adInfo: AdConfigBaseInfo,
        private val splashCallback: SplashCallback?
    ) : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            LogUtil.logAll("ToutiaoADHelper---onSplashAdShow --78-- onAdShow")
            // Show reports pass 0 and clicks pass AdDataController.DEFAULT_CODE. adInfo.detail must be
            // non-null, or both throw.
            AdDataController.reportAdByDetail(adInfo.detail!!, 0)
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            LogUtil.logAll("ToutiaoADHelper---onSplashAdClick --73-- onAdClicked")
            AdDataController.reportAdByDetail(adInfo.detail!!, AdDataController.DEFAULT_CODE)

        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            LogUtil.logAll("ToutiaoADHelper---onSplashAdClose --83-- onAdSkip")
            // closeType is not checked, so any close reason leads to onAdDismiss.
            splashCallback?.onAdDismiss()
        }
    }

}
