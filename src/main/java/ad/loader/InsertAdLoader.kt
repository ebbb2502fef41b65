/*
 * Starts an interstitial-style ad load for one ad config and tells the caller through the return
 * value whether a load request was made. The config must have a detail with a non-empty
 * commonSwitch list and a non-zero resource, and its adType must be 2, 15 or 12. The resource then
 * picks the SDK path. Resource 10 builds an AdSlot and loads a full-screen video through the
 * manager from TTAdManagerHolder, handing the callbacks to ToutiaoFullScreenLoadListener. Resource
 * 20 builds a KsScene and loads through KsAdSDK with KsInterstitialListener. Showing, closing and
 * failing all come later through the callbacks, not through the return value.
 */
package ad.loader

import ttad.TTAdManagerHolder
import androidx.appcompat.app.AppCompatActivity
import callback.VoidCallback
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.bytedance.sdk.openadsdk.AdSlot
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import app.util.LogUtil

/**
 *   插屏广告
 *
 */
object InsertAdLoader {
    /**
     * Returns true once a load call has been handed to an SDK, and false when nothing was
     * requested. For example, resource 20 with adType 3 fails the style check and returns false,
     * while resource 10 with adType 15 reaches the loader and returns true. Only the first
     * commonSwitch entry is ever read.
     */
    fun loadInsertAd(
        adInfo: AdConfigBaseInfo?,
        activity: AppCompatActivity,
        showCallback: VoidCallback<Unit>?,
        closeCallback: VoidCallback<Unit>?
    ): Boolean {
        LogUtil.logDebug("AggAd", "LoadAdHelper loadInsertAd   68  ")
        val hasAdInfo =
            adInfo != null && adInfo.detail != null && adInfo.detail!!.commonSwitch != null && adInfo.detail!!.commonSwitch!!.size != 0 && adInfo.detail!!.resource != 0
        if (!hasAdInfo) {
            return false
        }

        LogUtil.logDebug("AggAd", "LoadAdHelper loadInsertAd   72  ")

        val adInfoDetail: AdConfigBaseInfo.DetailBean = adInfo!!.detail!!
        //广告平台
        val resource = adInfoDetail.resource
        //广告样式
        val adType = adInfoDetail.adType

        LogUtil.logDebug("AggAd", "LoadAdHelper loadInsertAd   76  resource  = $resource  adType = $adType")
        //只支持部分广告样式
        if (!(adType == 2
                    || adType == 15
                    || adType == 12)
        ) {
            LogUtil.logDebug("AggAd", "LoadAdHelper loadInsertAd   138  不支持广告类型")
            return false
        }
        when (resource) {
            10 -> {//  穿山甲
                // adsId, appId and adsCode are force-unwrapped, so a null in any of them throws
                // instead of returning false.
                val adsId = adInfoDetail.commonSwitch!![0].adsId!!
                val appId = adInfoDetail.commonSwitch!![0].appId!!
                val adCode = adInfoDetail.adsCode!!

                LogUtil.logDebug("AggAd", "ToutiaoADHelper loadInsertAd   182 开始加载广告 adsId = $adsId  appId = $appId ")
                val adSlot = AdSlot.Builder()
                    .setCodeId(adsId)
                    .setSupportDeepLink(true)
                    .setAdCount(adInfoDetail.adCount)
                    .setExpressViewAcceptedSize(300f, 450f)
                    .setOrientation(1)
                    .setImageAcceptedSize(640, 320)
                    .build()

                // closeCallback fills the listener's failure slot, so it fires on a load error,
                // when the activity is not resumed, and also on a normal close.
                TTAdManagerHolder.getAdManager(appId)
                    .createAdNative(activity)
                    .loadFullScreenVideoAd(
                        adSlot,
                        ToutiaoFullScreenLoadListener(
                            adCode,
                            adsId,
                            appId,
                            closeCallback,// 播放完成或失败回调
                            activity,
                            showCallback,//  展示后回调
                            adInfo
                        )
                    )
            }

            20 -> {//快手
                val adsId = adInfoDetail.commonSwitch!![0].adsId!!
                val appId = adInfoDetail.commonSwitch!![0].appId!!
                val adCode = adInfoDetail.adsCode!!


                LogUtil.logDebug("AggAd", "KSADHelper loadInsertAd   140  adsId = $adsId  adCode = $adCode")
                // toLong throws NumberFormatException if adsId is not a numeric string.
                val scene = KsScene.Builder(adsId.toLong()).build()
                // If getLoadManager() returns null, nothing loads and false is returned.
                val loadManager = KsAdSDK.getLoadManager() ?: return false
                loadManager.loadInterstitialAd(
                    scene,
                    KsInterstitialListener(
                        closeCallback,
                        activity,
                        adInfoDetail,
                        adInfo,
                        adCode,
                        showCallback
                    )
                )
            }

            else -> {
                LogUtil.logDebug("AggAd", "LoadAdHelper loadInsertAd   138  不支持广告类型")
                return false
            }
        }

        //当前是否满足条件
        return true
    }
}
