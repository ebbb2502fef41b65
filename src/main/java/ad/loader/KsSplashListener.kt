/*
 * Loads a splash-screen ad and adds its view to the given container, turning SDK events into
 * SplashCallback calls and AdDataController reports. KsSplashListener handles the load result, and
 * for each loaded ad it builds a KsSplashInteractionAdapter that holds a back-reference to the
 * listener. Failures detected at load time, SDK load errors and show errors all end in the
 * listener's onError, which logs the failure and calls onAdFailed.
 */
package ad.loader

import adloader.SplashCallback
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.util.LogUtil
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

class KsSplashListener(
    private val callback: SplashCallback?,
    private val adConfig: AdConfigBaseInfo,
    private val container: ViewGroup,
    private val context: Context,
    private val activity: FragmentActivity
) :
    KsLoadManager.SplashScreenAdListener {
    override fun onError(code: Int, s: String) {
        LogUtil.logAll("KSADHelper-onError-80-$code   $s")

        callback?.onAdFailed()
    }

    override fun onRequestResult(adNumber: Int) {
    }

    /**
     * A null ad or a gone container goes through onError, so the callback gets onAdFailed.
     * Otherwise the ad view is added to the container.
     */
    override fun onSplashScreenAdLoad(splashScreenAd: KsSplashScreenAd?) {
        LogUtil.logAll("KSADHelper-onSplashScreenAdLoad-100-")

        if (splashScreenAd == null) {
            // These local failures use code -9999, which onError only logs; the caller just
            // receives onAdFailed.
            onError(-9999, "zy___splashScreenAd==null!!!")

            return
        }

        // Only GONE is rejected, so an INVISIBLE container still receives the ad view.
        if (container.visibility == View.GONE) {
            onError(-9999, "zy___vg is gone")

            return
        }

        val ksInterstitialInteractionAdapter = KsSplashInteractionAdapter(
            adConfig,
            this@KsSplashListener,
            callback
        )


        // The container is not cleared first, so any views already in it stay alongside the ad.
        container.addView(
            splashScreenAd.getView(context, ksInterstitialInteractionAdapter)
        )

        LogUtil.logAll("KSADHelper-onSplashScreenAdLoad-200-", activity.isFinishing)
    }


    class KsSplashInteractionAdapter(
        private val adConfig: AdConfigBaseInfo,
        private val splashListener: KsSplashListener,
        private val callback: SplashCallback?
    ) :
        KsSplashScreenAd.SplashScreenAdInteractionListener {
        override fun onAdClicked() {
            LogUtil.logAll("KSADHelper-onAdClicked-104-")
            val detail = adConfig.detail
            AdDataController.reportAdByDetail(detail!!, AdDataController.DEFAULT_CODE)
        }

        override fun onAdShowEnd() {
            LogUtil.logAll("KSADHelper-onAdShowEnd-130-")

            // A normal end and a skip both end in onAdDismiss, so the caller cannot tell them
            // apart.
            callback?.onAdDismiss()
        }

        override fun onAdShowError(errorCode: Int, extra: String) {
            val code = "code==$errorCode    extra$extra"
            // Show errors go through the listener's onError so they reach onAdFailed just like
            // load failures; the error code and extra text go into the logged message.
            splashListener.onError(-9999, code)
            LogUtil.logAll("KSADHelper-onAdShowError-104-error $errorCode extra $extra")
        }

        override fun onAdShowStart() {
            LogUtil.logAll("KSADHelper-onAdShowStart-143-")

            // The caller gets onAdSuccess before the show is reported; adConfig.detail must be
            // non-null at this point.
            callback?.onAdSuccess()
            val detail = adConfig.detail
            AdDataController.reportAdByDetail(detail!!, 0)
        }

        override fun onDownloadTipsDialogCancel() {
        }

        override fun onDownloadTipsDialogShow() {
        }

        override fun onDownloadTipsDialogDismiss() {
        }

        override fun onSkippedAd() {
            LogUtil.logAll("KSADHelper-onSkippedAd-165-")

            callback?.onAdDismiss()
        }
    }
}
