/*
 * Loads a rewarded video through the SDK and shows the first ad only if it is enabled. On load,
 * the loader listener hands its callback and both shared refs to a KsRewardInteractionAdapter,
 * which reports plays and clicks. The adapter records reward verification in rewardedRef, and the
 * caller owns both refs. detailRef must hold a detail before playback starts or the ad is clicked,
 * because both events read it.
 */
package ad.loader

import androidx.appcompat.app.AppCompatActivity
import app.util.LogUtil
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig
import kotlin.jvm.internal.Ref

/**
 * resultCallback receives 0, 1, 2 or 4 (shown). rewardedRef is shared with the interaction adapter, and its
 * value at dismiss decides between 0 and 1.
 */
class KsRewardVideoListener(
    private val resultCallback: (Int) -> Unit,
    private val activity: AppCompatActivity?,
    private val detailRef: Ref.ObjectRef<AdConfigBaseInfo.DetailBean>,
    private val rewardedRef: Ref.BooleanRef
) :
    KsLoadManager.RewardVideoAdListener {
    /**
     * A load error is reported to the caller as code 2.
     */
    override fun onError(code: Int, msg: String?) {
        LogUtil.logDebug("AggAd", "KSADHelper onError   139    code = $code  msg = $msg")

        // 2 = no ad could be shown
        resultCallback.invoke(2)
    }

    override fun onRewardVideoAdLoad(videoAd: MutableList<KsRewardVideoAd>?) {
        LogUtil.logDebug("AggAd", "KSADHelper onRewardVideoAdLoad   160     videoAd = $videoAd ")

        // A null or empty list gives 2, and so does a first ad that is not enabled. Only the first
        // ad is ever considered.
        if (videoAd.isNullOrEmpty()) {
            resultCallback.invoke(2)
        } else if (videoAd.size > 0 && videoAd[0].isAdEnable) {

            val ksRewardVideoAd = videoAd[0]
            ksRewardVideoAd.setRewardAdInteractionListener(


                KsRewardInteractionAdapter(
                    resultCallback,
                    rewardedRef,
                    detailRef
                )


            )

            val videoPlayConfig = KsVideoPlayConfig.Builder().showLandscape(false).build()
            // With a null or finishing activity the ad is not shown and resultCallback never
            // fires, so the caller receives no code at all.
            activity?.let { activity ->
                if (!activity.isFinishing) {
                    ksRewardVideoAd.showRewardVideoAd(activity, videoPlayConfig)
                }
            }
        } else {
            resultCallback.invoke(2)

        }
    }

    override fun onRewardVideoResult(videoAd: List<KsRewardVideoAd?>?) {
        LogUtil.logDebug("AggAd", "KSADHelper onRewardVideoResult   157  ")
    }

}

class KsRewardInteractionAdapter(
    private val resultCallback: (Int) -> Unit,
    private val rewardedRef: Ref.BooleanRef,
    private val detailRef: Ref.ObjectRef<AdConfigBaseInfo.DetailBean>
) :
    KsRewardVideoAd.RewardAdInteractionListener {
    override fun onAdClicked() {


        val detail = detailRef.element

        // Clicks report the detail in detailRef, using DEFAULT_CODE as the click type.
        AdReportHelper.reportDetail(detail, AdDataController.DEFAULT_CODE)

        LogUtil.logDebug("AggAd", "KSADHelper onAdClicked   168  ")

    }

    override fun onPageDismiss() {
        LogUtil.logDebug("AggAd", "KSADHelper onPageDismiss   172  ")
        // 0 = reward earned, 1 = closed without reward
        val rewarded = rewardedRef.element
        // Example: playback starts and sends 4, onRewardVerify sets the flag, and dismissal then
        // sends 0. Dismissing before verification sends 1, so on a normal run the caller sees 4
        // followed by 0 or 1.
        if (rewarded) {
            resultCallback.invoke(0)
        } else {
            resultCallback.invoke(1)
        }
    }

    override fun onRewardVerify() {
        LogUtil.logDebug("AggAd", "KSADHelper onRewardVerify   198  ")
        // Nothing in these classes sets the flag back to false, so the value is kept for as long
        // as the caller reuses the same ref.
        rewardedRef.element = true

    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        LogUtil.logDebug("AggAd", "KSADHelper onVideoPlayError   176  code = $code  extra = $extra")
    }

    override fun onVideoPlayStart() {

        val detail = detailRef.element

        // The show is reported with type 0 before code 4 is sent, so the report comes before the
        // caller's shown notification.
        AdReportHelper.reportDetail(detail, 0)
        LogUtil.logDebug("AggAd", "KSADHelper onVideoPlayStart   194  ")
        // 4 = shown
        resultCallback.invoke(4)
    }

    override fun onExtraRewardVerify(extraRewardType: Int) {
        LogUtil.logDebug("AggAd", "KSADHelper onExtraRewardVerify   207  ")
    }

    override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
        LogUtil.logDebug("AggAd", "KSADHelper onRewardStepVerify   203  ")
    }

    override fun onVideoPlayEnd() {
        LogUtil.logDebug("AggAd", "KSADHelper onVideoPlayEnd   180  ")
    }

    override fun onVideoSkipToEnd(playDuration: Long) {
        LogUtil.logDebug("AggAd", "KSADHelper onVideoSkipToEnd   189  ")
    }

}
