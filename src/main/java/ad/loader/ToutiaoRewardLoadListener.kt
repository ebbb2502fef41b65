/*
 * Loads a reward video and shows it on the given activity when that activity is not finishing. Its
 * events are reduced to integer codes passed to rewardCallback: 2 on load error, 4 on show, and on
 * close 0 or 1 depending on whether a valid reward arrived. The Ref holders are shared with the
 * caller. rewardedRef is written by onRewardArrived and read by onAdClose. detailRef is read each
 * time a show or click is reported, so whatever the caller holds there at that moment is used.
 */
package ad.loader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import callback.Action1
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import app.download.ApkInstallListener
import kotlin.jvm.internal.Ref
import app.util.LogUtil

/**
 *   激励广告加载监听
 *
 */
class ToutiaoRewardLoadListener(
    private val rewardCallback: Action1<Int, Unit>,
    private val activity: AppCompatActivity?,
    private val detailRef: Ref.ObjectRef<AdConfigBaseInfo.DetailBean>,
    private val rewardedRef: Ref.BooleanRef
) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, msg: String?) {
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onError   303  code = $code  msg = $msg ")
        //加载失败  2
        rewardCallback.invoke(2)
    }

    /**
     * A null ad, a null activity or a finishing activity ends here with no callback, so
     * rewardCallback gets no code for that load.
     */
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        //加载成功
        ad?.setRewardAdInteractionListener(
            RewardInteractionListener(rewardCallback, rewardedRef, detailRef)
        )

        // 下载类广告
        val isAPP = ad?.interactionType == 4
        val act = activity
        if (isAPP && ad != null && act != null) {
            ad.setDownloadListener(ApkInstallListener(act))
        }
        if (act != null && !act.isFinishing && ad != null) {
            ad.showRewardVideoAd(act)
        }
    }

    override fun onRewardVideoCached() {
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onRewardVideoCached   349  ")
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        LogUtil.logDebug("AggAd", "ToutiaoADHelper onRewardVideoCached   353  ")

    }

    class RewardInteractionListener(
        private val rewardCallback: Action1<Int, Unit>,
        private val rewardedRef: Ref.BooleanRef,
        private val detailRef: Ref.ObjectRef<AdConfigBaseInfo.DetailBean>
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdVideoBarClick() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onAdVideoBarClick   313  ")

            // Clicks report DEFAULT_CODE and shows report 0, both using the current detailRef
            // element.
            AdReportHelper.reportDetail(detailRef.element, AdDataController.DEFAULT_CODE)
        }

        override fun onAdShow() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onAdShow   309  ")

            AdReportHelper.reportDetail(detailRef.element, 0)
            //加载成功   展示  4
            rewardCallback.invoke(4)
        }

        override fun onAdClose() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onAdClose   317 isRewardSuccess = ${rewardedRef.element} ")
            // For example, onRewardArrived(true) then close gives 0. onRewardArrived(false), or no
            // reward event before close, gives 1 unless rewardedRef already held true beforehand.
            if (rewardedRef.element) {
                rewardCallback.invoke(0)
            } else {
                rewardCallback.invoke(1)
            }
        }

        override fun onVideoComplete() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onVideoComplete   321  ")

        }

        override fun onVideoError() {
        }

        /**
         * Reward state is taken from onRewardArrived, not from this callback.
         */
        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onRewardVerify   334  ")


        }

        override fun onSkippedVideo() {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onSkippedVideo   342  ")
        }

        override fun onRewardArrived(
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        ) {
            LogUtil.logDebug("AggAd", "ToutiaoADHelper onRewardArrived   337  isRewardValid = $isRewardValid")

            // A later call overwrites an earlier one, so the last isRewardValid before close
            // decides the close code.
            rewardedRef.element = isRewardValid
        }
    }
}
