/*
 * Runs a search-page unlock flow that offers two ways to unlock: buying VIP or watching a rewarded
 * video. toVip either hands the choice to the listener or opens the VIP purchase screen. After
 * that screen returns, a non-member (when the global ad switch and the server unlock config both
 * allow it) is shown the dialog in adDia. The dialog's watch button reads an ad config and loads a
 * rewarded video through one of two ad SDKs, and each status code is reported to one shared
 * callback. The constructor subscribes an observer to userInfoChange and removes it at the
 * activity's ON_DESTROY.
 */
package com.obbedor.lyzs.ui.search

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.registerResult
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import com.bytedance.sdk.openadsdk.AdSlot
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.obbedor.lyzs.App
import com.obbedor.lyzs.data.DataRepository
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.ui.levitate.LevitateSwitchObserver
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import ad.loader.KsRewardVideoListener
import ad.loader.ToutiaoRewardLoadListener
import app.util.LogUtil
import ttad.TTAdManagerHolder
import helper.MainHelper
import kotlin.jvm.internal.Ref

class SearchExcitationAD(val activity: BaseVMBActivity<*, *>) {

    /**
     * Built on first access. The ON_DESTROY handler also reads this property, so that access
     * creates the dialog even if it was never shown.
     */
    val adDia: ExcitationADDia by lazy {
        ExcitationADDia(activity).apply {
            // Sets CouponUtil.pendingType to 1 before opening the VIP screen with -1, then handles
            // the returned result in the same way as the fallback branch of toVip.
            payVipCallback = {
                AnalyticsUtil.trackEvent("love_hsss_jlad_popup_ktvip_click")
                CouponUtil.pendingType = 1
                val intent = VipPackageActivity2.createIntent(this@SearchExcitationAD.activity, -1)
                if (intent != null) {
                    // Both result arguments are ignored, so the follow-up runs whether or not a
                    // purchase happened.
                    this@SearchExcitationAD.activity.registerResult(intent) { _, _ ->
                        //返回后 检测券状态
                        CouponUtil.checkCouponStatus(this@SearchExcitationAD.activity, 37)
                        val currentUser = UserDataController.currentUser
                        // A missing user or any vipStatus other than 1 counts as a non-member.
                        val member = currentUser?.vipStatus == 1
                        if (!member && SpUtils.getBoolean("love_all_ad_switch")) {
                            //查询后台解锁配置
                            this@SearchExcitationAD.activity.launchIoInActivity {
                                // The unlock config is fetched off the main dispatcher; a null
                                // response or an enableUnlock other than 1 gives false.
                                val isOpenUnlock = runOnDefault {
                                    val apiResp1 = DataRepository.getUnlockConfig("love_searchpagehsss")
                                    val enableUnlock = apiResp1?.data?.enableUnlock
                                    enableUnlock == 1
                                }
                                if (isOpenUnlock) {
                                    AnalyticsUtil.trackEvent("love_hsss_jlad_popup_show")
                                    // The dialog re-shows itself from its own callback. This works
                                    // because the callback can only run after the lazy initializer
                                    // has returned.
                                    adDia.show()
                                }
                            }
                        }

                    }
                }
            }


            // Starts the rewarded-video path for the dialog's watch button; all SDK events return
            // through the callback defined below.
            excitationAdCallback = {
                AnalyticsUtil.trackEvent("love_hsss_jlad_popup_kspljl_click")
                this@SearchExcitationAD.activity.launchIoInActivity {
                    // Maps status codes: 0 means the video finished (listener gets 3), 1 means the
                    // user exited early (toast), 2 means loading failed (logged), and 4 means the
                    // video was shown (tracked). Any other code is only logged.
                    val callback: (Int) -> Unit = {
                        it.logError("激励视频状态")
                        when (it) {
                            //中途退出
                            1 -> {
                                AnalyticsUtil.trackEvent("love_hsss_jlad_exit")
                                Toast.makeText(this@SearchExcitationAD.activity.applicationContext, "请观看激励视频以解锁功能", Toast.LENGTH_SHORT).show()
                            }

                            //播放完成
                            0 -> {
                                AnalyticsUtil.trackEvent("love_hsss_jlad_finish")
                                listener?.invoke(3)
                            }

                            //展示
                            4 -> {
                                AnalyticsUtil.trackEvent("love_hsss_jlad_show")
                            }

                            //加载失败
                            2 -> {
                                "加载激励视频失败".logError(null)
                            }
                        }
                    }

                    // Returns the config only when its detail has a non-empty commonSwitch and a
                    // resource other than 0. A null resource also passes, because null != 0.
                    val config = runOnDefault {
                        AdDataController.getAdSwitch("love_searchpagehsss_jlad_code")?.let {
                            if (!it.detail?.commonSwitch.isNullOrEmpty() && it.detail?.resource != 0) return@runOnDefault it
                        }
                        return@runOnDefault null
                    }
                    if (config != null) {
                        LogUtil.log("AggAd", "LoadRewardAdHelper loadRewardAd   68  ")
                        val detail = config.detail
                        if (detail != null && !detail.commonSwitch.isNullOrEmpty() && detail.resource != 0) {
                            LogUtil.log("AggAd", "LoadRewardAdHelper loadRewardAd   72  ")
                            val resource = detail.resource
                            val adType = detail.adType
                            LogUtil.log("AggAd", "LoadRewardAdHelper loadRewardAd   76  resource  = $resource  adType = $adType")
                            // Only adType 9 is loaded; any other type, like any resource other
                            // than 10 or 20, is just logged.
                            if (adType != 9) {
                                LogUtil.log("AggAd", "LoadRewardAdHelper loadRewardAd   138  不支持广告类型")
                            } else if (resource == 10) {
                                //穿山甲激励视频
                                LogUtil.log("AggAd", "loadRewardAd")
                                // The detail and a BooleanRef are passed in mutable holders, so
                                // the load listener and this code share the same objects.
                                val detailRef = Ref.ObjectRef<AdConfigBaseInfo.DetailBean>()
                                val detailBean = config.detail!!
                                detailRef.element = detailBean
                                // Only the first commonSwitch entry is used. The !! on adsCode,
                                // adsId and appId throws a NullPointerException if any of them is
                                // missing.
                                val bean = detailBean.commonSwitch!![0]
                                detailRef.element.adsCode!!
                                val adsId = bean.adsId!!
                                val appId = bean.appId!!
                                LogUtil.log("AggAd", "loadRewardAd appId = $appId adsId = $adsId ")
                                // The ad manager is looked up by the appId taken from the config.
                                val adNative = TTAdManagerHolder.get(appId).createAdNative(this@SearchExcitationAD.activity)
                                val rewardedRef = Ref.BooleanRef()
                                val loadListener = ToutiaoRewardLoadListener(callback, this@SearchExcitationAD.activity, detailRef, rewardedRef)
                                // Requests a 1080x1920 image size, a 500x500 express view and
                                // orientation 1, with an empty user ID.
                                adNative.loadRewardVideoAd(
                                    AdSlot.Builder().setCodeId(adsId).setSupportDeepLink(true)
                                        .setImageAcceptedSize(1080, 1920).setExpressViewAcceptedSize(500f, 500f)
                                        .setUserID("").setMediaExtra("media_extra").setOrientation(1).build(),
                                    loadListener
                                )
                            } else if (resource == 20) {
                                //快手激励视频
                                LogUtil.log("AggAd", "loadRewardAd")
                                val detailRef = Ref.ObjectRef<AdConfigBaseInfo.DetailBean>()
                                val detailBean = config.detail!!
                                detailRef.element = detailBean
                                val bean = detailBean.commonSwitch!![0]
                                detailRef.element.adsCode!!
                                val adsId = bean.adsId!!
                                val appId = bean.appId!!
                                LogUtil.log("AggAd", "loadRewardAd appId = $appId adsId = $adsId ")
                                // adsId is parsed with toLong, which throws NumberFormatException
                                // for a non-numeric ID.
                                val scene = KsScene.Builder(adsId.toLong()).build()
                                val rewardedRef = Ref.BooleanRef()
                                // When KsAdSDK has no load manager, the flow reports code 2, the
                                // same as a load failure.
                                if (KsAdSDK.getLoadManager() != null) {
                                    KsAdSDK.getLoadManager()!!.loadRewardVideoAd(
                                        scene,
                                        KsRewardVideoListener(callback, this@SearchExcitationAD.activity, detailRef, rewardedRef)
                                    )
                                } else {
                                    callback(2)
                                }
                            } else {
                                LogUtil.log("AggAd", "LoadRewardAdHelper loadRewardAd   138  不支持广告类型")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives 1 or 2 from toVip's switch branches and 3 when a rewarded video completes; each
     * call does nothing while this is null.
     */
    var listener: ((Int) -> Unit)? = null


    /**
     * Constructed with 1 and this instance; init subscribes it to userInfoChange and the
     * ON_DESTROY handler unsubscribes it.
     */
    private val observer = LevitateSwitchObserver(1, this)

    init {
        // observeForever is not bound to any lifecycle, so the observer is removed by hand at
        // ON_DESTROY below; without that, the app-wide userInfoChange would keep this instance and
        // its activity alive.
        App.appViewModel.userInfoChange.observeForever(observer)
        val lifecycleEventObserver = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                App.appViewModel.userInfoChange.removeObserver(observer)
                //隐藏自定义广告的弹窗
                adDia.let {
                    if (it.isShowing) it.dismiss()
                }
            }
        }
        // The lifecycle observer is registered once per instance, so the cleanup above runs at
        // most once for each activity.
        activity.lifecycle.addObserver(lifecycleEventObserver)
    }

    /**
     * Entry point for a VIP action: the result of MainHelper.hasSearchSwitch decides between
     * delegating to the listener and the built-in purchase flow.
     */
    fun toVip() {
        val levitate = MainHelper.hasSearchSwitch()
        // For example, a value of 2 only calls listener(2) and opens no screen; any value other
        // than 1 or 2 falls through to the purchase screen.
        when (levitate) {
            1 -> {
                listener?.invoke(1)
            }

            2 -> {
                listener?.invoke(2)
            }

            else -> {
                // pendingType is set before the intent is created, matching the order used in
                // payVipCallback.
                CouponUtil.pendingType = 1
                val intent = VipPackageActivity2.createIntent(activity, -1)
                if (intent != null) {
                    // Runs the same post-purchase check as payVipCallback (coupon check with 37,
                    // then an unlock-config query for non-members), but without the click event.
                    activity.registerResult(intent) { _, _ ->

                        CouponUtil.checkCouponStatus(activity, 37)


                        val currentUser = UserDataController.currentUser
                        val member = currentUser?.vipStatus == 1
                        if (!member && SpUtils.getBoolean("love_all_ad_switch")) {
                            // The coroutine is tied to the activity, and the dialog is shown only
                            // when enableUnlock equals 1.
                            activity.launchIoInActivity {
                                val isOpenUnlock = runOnDefault {
                                    val apiResp1 = DataRepository.getUnlockConfig("love_searchpagehsss")
                                    val enableUnlock = apiResp1?.data?.enableUnlock
                                    enableUnlock == 1
                                }
                                if (isOpenUnlock) {
                                    AnalyticsUtil.trackEvent("love_hsss_jlad_popup_show")
                                    adDia.show()
                                }
                            }
                        }
                    }
                }
            }
        }


    }

}
