/*
 * Loads an interstitial ad through the SDK callbacks and, on success, shows the first ad in the
 * list with sound on and portrait layout. The loader listener holds the caller's activity, config
 * and callbacks, and it hands them to a KsInterstitialInteractionAdapter once an ad arrives. That
 * adapter reports clicks and shows, counts shows for adsCode and runs the callbacks it was given.
 */
package ad.loader

import androidx.appcompat.app.AppCompatActivity
import app.util.LogUtil
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig

class KsInterstitialListener(
    private val onFailCallback: (() -> Unit)?,
    private val activity: AppCompatActivity?,
    private val detail: AdConfigBaseInfo.DetailBean,
    private val adConfig: AdConfigBaseInfo,
    private val adsCode: String?,
    private val onCloseCallback: (() -> Unit)?
) :
    KsLoadManager.InterstitialAdListener {
    override fun onError(code: Int, msg: String?) {

        // A load error only invokes onFailCallback; nothing is reported.
        onFailCallback?.invoke()
        LogUtil.logDebug("AggAd", "KSADHelper onError   147  code = $code  msg = $msg")

    }

    override fun onInterstitialAdLoad(adList: List<KsInterstitialAd>?) {
        LogUtil.logDebug("AggAd", "KSADHelper onInterstitialAdLoad   155 adList = $adList")
        // A null or empty list counts as a failure. Otherwise only the first ad is used and any
        // others are dropped.
        if (!adList.isNullOrEmpty() && adList.size > 0) {

            val ksInterstitialAd = adList[0]

            val videoPlayConfig =
                KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(false).build()
            ksInterstitialAd.setAdInteractionListener(


                KsInterstitialInteractionAdapter(
                    detail,
                    adConfig,
                    adsCode,
                    onCloseCallback,
                    onFailCallback
                )


            )
            // If the activity is null or already finishing, the ad is not shown and no callback
            // fires, so the caller hears nothing for this load.
            activity?.let { activity ->
                if (!activity.isFinishing) {

                    ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig)

                }
            }
        } else {
            onFailCallback?.invoke()
        }
    }

    override fun onRequestResult(adNumber: Int) {
        LogUtil.logDebug("AggAd", "KSADHelper onRequestResult   151  code = $adNumber")
    }

}

class KsInterstitialInteractionAdapter(
    private val detail: AdConfigBaseInfo.DetailBean,
    private val adConfig: AdConfigBaseInfo,
    private val adsCode: String?,
    private val onShowCallback: (() -> Unit)?,
    private val onCloseCallback: (() -> Unit)?
) :
    KsInterstitialAd.AdInteractionListener {
    override fun onAdClicked() {

        LogUtil.logDebug("AggAd", "KSADHelper onAdClicked   174  ")
        // Clicks report the detail passed to the constructor, with DEFAULT_CODE as the click type.
        AdReportHelper.reportDetail(detail, AdDataController.DEFAULT_CODE)

    }

    override fun onAdClosed() {
        LogUtil.logDebug("AggAd", "KSADHelper onAdClosed   182  ")

        onCloseCallback?.invoke()
    }

    override fun onAdShow() {
        LogUtil.logDebug("AggAd", "KSADHelper onAdShow   178  ")
        val detail = adConfig.detail

        // The show report uses adConfig.detail, force-unwrapped, rather than the constructor's
        // detail, so adConfig.detail must be set. The show is reported before the show count is
        // raised and before the callback runs.
        AdReportHelper.reportDetail(detail!!, 0)
        AdDataController.addAdShowCount(adsCode)
        onShowCallback?.invoke()
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        LogUtil.logDebug("AggAd", "KSADHelper onVideoPlayError   190    code = $code  extra = $extra ")
    }

    override fun onPageDismiss() {
        LogUtil.logDebug("AggAd", "KSADHelper onPageDismiss   186  ")
    }

    override fun onSkippedAd() {
        LogUtil.logDebug("AggAd", "KSADHelper onSkippedAd   202  ")
    }

    override fun onVideoPlayEnd() {
        LogUtil.logDebug("AggAd", "KSADHelper onVideoPlayEnd   194  ")
    }

    override fun onVideoPlayStart() {
        LogUtil.logDebug("AggAd", "KSADHelper onVideoPlayStart   198  ")
    }


}
