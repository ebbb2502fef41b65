/*
 * Runs the splash screen, which sends the user to the privacy dialog, straight to the main screen,
 * or through a splash ad before leaving. initView chooses the path from the OPEN_TYPE extra and
 * the stored privacy consent, then watches three LiveData fields on the view model. Ad configs
 * start one of several ad-network loaders or a bidding manager, and each reports back through the
 * SplashCallback methods, which set adState. adState is the single switch that schedules, delays
 * or cancels realToMain. realToMain does the final routing through the abstract navigation hooks
 * and then finishes the activity.
 */
package com.seldeno.lib_splash.ui

import ad.loader.GdtSplashListener
import ad.loader.KsSplashListener
import adloader.LoadAdHelper
import adloader.SplashCallback
import ad.loader.ToutiaoSplashListener
import android.os.Bundle
import android.view.View
import bidding.SplashBiddingManager
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.R
import com.seldeno.lib_splash.databinding.ActivitySplashBinding
import com.seldeno.lib_splash.util.AggAgentUtil
import com.seldeno.lib_userdata.data.UserDataController
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.splash.SplashAD
import com.obbedor.lyzs.ui.splash.PrivacyDialog
import common.agentToken
import common.onEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.LogUtil
import toutiao.ToutiaoAdHolder

/**
 * Subclasses supply the navigation targets, the privacy dialog and the ad-policy checks through
 * the abstract hooks at the end. This class owns the ad and timing logic.
 */
abstract class BaseSplashAc :
    BaseVMBActivity<BaseSplashViewModel, ActivitySplashBinding>(R.layout.activity_splash),
    SplashCallback {

    /**
     * Holds the 500 ms wait started after a no-ad, failed or dismissed state. It is cancelled on
     * each new such state, so only the latest one can trigger navigation.
     */
    private var fallbackJob: Job? = null

    /**
     * Holds the pending navigation coroutine. realToMain cancels it before starting a new one, so
     * at most one navigation is ever pending.
     */
    private var toMainJob: Job? = null

    protected var openType = -1

    // 获取隐私对话框实例（委托模式）
    private val privacyDia: BasePrivacyDialog by lazy { createPrivacyDialog() }

    /**
     * Set in onResume and cleared in onPause. The fallback wait reads it to decide whether it may
     * navigate now or must defer to onResume.
     */
    private var resumed = false
    /**
     * Set when the fallback wait ends while the activity is paused. onResume then navigates with
     * no delay.
     */
    private var shouldToMain = false

    /**
     * Runs during construction, so initData is called before onCreate and before any lifecycle
     * callback of the subclass.
     */
    init {
        initData()
    }

    /**
     * Both request paths in initView overwrite this with the open-ad code before calling
     * canRequestAD. The default is only what other callers of canRequestAD would send.
     */
    var adCode: String = "love_xieyi_ad_kp_code"

    override fun initView(savedInstanceState: Bundle?) {
        LogUtil.logDebug(TAG, "initView")
        openType = intent.getIntExtra("OPEN_TYPE", -1)
        logError(openType, "openType")

        // OPEN_TYPE 2 skips the desktop-icon event, the cached-event upload and the consent check,
        // and goes straight to requesting an ad.
        if (openType == 2) {
            prepareOpenAd()
            adCode = "love_open_ad_kp_code"
            canRequestAD()
        } else {
            onEvent(BaseApp.appContext, "desktop_icon")
            // 上报此前缓存的统计事件
            if (!agentToken.isNullOrEmpty()) {
                // runCatching keeps one failing upload from stopping the rest. The list is cleared
                // afterwards whether or not each upload succeeded.
                if (AggAgentUtil.cachedEventIds.size > 0) {
                    for (eventId in AggAgentUtil.cachedEventIds) {
                        runCatching {
                            AggAgentUtil.uploadEvent(eventId)
                        }
                    }
                    AggAgentUtil.cachedEventIds.clear()
                }
            }

            // Without stored consent, no ad is requested here. The dialog cannot be dismissed by
            // cancelling and opens at stage 1.
            if (!SpUtils.getBoolean("privacy_consent_key")) {
                LogUtil.logDebug(TAG, "没有同意")
                privacyDia.apply {
                    setCancelable(false)
                    showStage(1)
                    show()
                }
            } else {
                if (openType == 1) {
                    jumpToMain()
                } else {
                    prepareOpenAd()
                    adCode = "love_open_ad_kp_code"
                    canRequestAD()
                }
            }
        }

        // The config counts as usable only when LoadAdHelper.isValid passes and adType is 1.
        // Setting state 2 starts the 5 s timeout before any network is tried, and an unsupported
        // resource falls back to state 0.
        viewModel.normalAdConfig.observe(this) {
            var isAdConfigValid = false
            if (!LoadAdHelper.isValid(it)) {
                isAdConfigValid = false
            } else {
                isAdConfigValid = it!!.detail!!.adType == 1
            }
            if (isAdConfigValid) {
                viewModel.adState.value = 2
                val container = mBinding.clRoot
                LogUtil.logDebug("AggAd", "LoadAdHelper loadSplashAd   68  ")
                var isAdLoad = false
                if (LoadAdHelper.isValid(it)) {
                    LogUtil.logDebug("AggAd", "LoadAdHelper loadSplashAd   72  ")
                    val resource = it!!.detail!!.resource
                    val type = it.detail!!.adType
                    LogUtil.logDebug(
                        "AggAd",
                        "LoadAdHelper loadSplashAd   76  resource  = $resource  adType = $type"
                    )
                    if (resource == 10 && type == 1) {
                        isAdLoad = true
                        // An empty commonSwitch list reports failure, so adState becomes 4 and the
                        // 500 ms fallback path runs.
                        if (it.detail?.commonSwitch == null || it.detail?.commonSwitch?.size == 0) {
                            onAdFailed()
                        } else {
                            val adSid = it.detail!!.commonSwitch!![0].adsId
                            val appId = it.detail!!.commonSwitch!![0].appId
                            LogUtil.logInfo("ToutiaoADHelper---ToutiaoOpenSrceen --24-- appId = $appId    adSid = $adSid")

                            val screenWidthPx: Int = applicationContext.resources.displayMetrics.widthPixels
                            val screenHeightPx: Int = applicationContext.resources.displayMetrics.heightPixels

                            var statusBarHeight = 0
                            val resourceId: Int = applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (resourceId > 0) {
                                statusBarHeight = applicationContext.resources.getDimensionPixelSize(resourceId)
                            }
                            val screenHeightPxWithStatusBar = screenHeightPx + statusBarHeight

                            var screenHeightDp = 0
                            val density: Float = resources.displayMetrics.density
                            // Converts pixels to dp with a guard against zero density. For
                            // example, 1080 px at density 3.0 gives 360.5, which stays a Float
                            // here.
                            val screenWidthDp: Float = resources.displayMetrics.widthPixels / (if (density > 0) density else 1.0f) + 0.5f

                            val densityHeight: Float = resources.displayMetrics.density
                            // The height includes the status bar and is rounded to an Int. For
                            // example, 2340 px plus a 72 px bar at density 3.0 gives 2412 / 3 +
                            // 0.5 = 804.5, which becomes 804.
                            screenHeightDp = ((screenHeightPxWithStatusBar / (if (densityHeight > 0) densityHeight else 1.0F)) + 0.5f).toInt()

                            LogUtil.logInfo("ToutiaoADHelper ToutiaoOpenSrceen: screenWidthDp ", screenWidthDp, " screenHeightDp = ", screenHeightDp)

                            LogUtil.logInfo("ToutiaoADHelper ToutiaoOpenSrceen: screenWidthPx ", screenWidthPx, " screenHeightPx = ", screenHeightPxWithStatusBar)
                            val slot = AdSlot.Builder().setCodeId(adSid).setSupportDeepLink(true).setAdLoadType(TTAdLoadType.PRELOAD)
                                .setImageAcceptedSize(screenWidthPx, screenHeightPxWithStatusBar)
                                .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp.toFloat()) //期望模板广告view的size,单位dp
                                .build()
                            val unitId = it.detail!!.adsCode
                            // 3500 is passed to loadSplashAd as its timeout. The activity is
                            // handed to the listener both as context and as the SplashCallback.
                            ToutiaoAdHolder.get(appId!!).createAdNative(this).loadSplashAd(slot, ToutiaoSplashListener(unitId!!, this, it, container, this), 3500)
                        }

                    } else if (resource == 20 && type == 1) {
                        isAdLoad = true
                        val appId = it.detail!!.adsCode
                        val adSid = it.detail!!.commonSwitch!![0].adsId!!.toLong()
                        LogUtil.logInfo("KSADHelper KSOpenSrceen: $appId   $adSid")

                        container.setVisibility(View.VISIBLE)
                        val scene = KsScene.Builder(adSid).build()
                        // An exception here is only logged, with no state change. Navigation then
                        // relies on the 5 s timeout already started by state 2.
                        try {
                            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, KsSplashListener(this, it, container, this, this))
                        } catch (e: Exception) {
                            LogUtil.logInfo("KSADHelper-KSOpenSrceen-208-", e)
                            e.printStackTrace()
                        }
                    } else if ((resource == 2 || resource == 15) && type == 1) {
                        isAdLoad = true
                        if (it.detail?.commonSwitch == null || it.detail?.commonSwitch?.size == 0) {
                            onAdFailed()
                        } else {
                            val unitAid = it.detail!!.commonSwitch!![0].adsId
                            val unidId = it.detail!!.adsCode

                            LogUtil.logInfo("GDTADHelper GDTOpenSrceen 开始请求开屏 : ", unidId!!, "   ", unitAid!!)
                            // 监听器通过引用拿到随后创建的 SplashAD
                            val mSplash = Ref.ObjectRef<SplashAD>()
                            val listener = GdtSplashListener(unidId, unitAid, this, it, mSplash)
                            // The SplashAD is created with 5000 as its last argument and shows
                            // directly into the root container.
                            mSplash.element = SplashAD(this, unitAid, listener, 5000)
                            mSplash.element.fetchAndShowIn(container)
                        }
                    } else {
                        LogUtil.logDebug("AggAd", "LoadAdHelper loadSplashAd   138  不支持广告类型")
                    }
                }
                if (!isAdLoad) {
                    viewModel.adState.value = 0
                }

            } else {
                viewModel.adState.value = 0
            }
        }

        // Bidding configs skip the adType check. State 2 starts the 5 s timeout, and any exception
        // while starting is reported as a failure.
        viewModel.biddingAdConfig.observe(this) {
            viewModel.adState.value = 2
            val container = mBinding.clRoot
            try {
                LogUtil.logDebug(
                    "AggAd",
                    "LoadAdHelper startSplashAdBiddingRequest  开始开屏bidding 160  "
                )
                // These shared fields on LoadAdHelper must be filled before startBidding, which is
                // given LoadAdHelper.activity rather than this.
                LoadAdHelper.adConfig = it
                LoadAdHelper.container = container
                LoadAdHelper.activity = this
                LoadAdHelper.adStateSend2Activity = this
                val biddingManager = SplashBiddingManager()
                LoadAdHelper.biddingManager = biddingManager
                SplashBiddingManager.startBidding(LoadAdHelper.activity, biddingManager, it)
            } catch (e: Exception) {
                onAdFailed()
            }
        }

        viewModel.adState.observe(this) {
            LogUtil.logDebug(TAG, "返回状态 = $it")
            when (it) {
                // 无广告、加载失败或广告关闭
                0, 4, 5 -> {
                    LogUtil.logDebug(
                        "AggAd",
                        "SplashAc initView   96 无广告/失败/关闭， isResume = $resumed"
                    )
                    fallbackJob?.cancel()
                    // The wait runs in GlobalScope, so it is not tied to the activity's lifecycle.
                    // cancelling the previous job is the only way to stop an older wait.
                    fallbackJob = GlobalScope.launch {
                        LogUtil.logDebug(
                            "AggAd",
                            "SplashAc initView  ready to main 103 delay 500ms isResume = $resumed"
                        )
                        delay(500)
                        LogUtil.logDebug(
                            "AggAd",
                            "SplashAc initView  ready to main 105 after 500ms isResume = $resumed"
                        )
                        if (resumed) {
                            // realToMain cancels any pending job, including the 5 s timeout from
                            // state 2. Leaving therefore happens 700 ms after the state change.
                            realToMain(200)
                        } else {
                            shouldToMain = true
                        }
                    }
                }

                // 开始加载广告
                2 -> {
                    LogUtil.logDebug(
                        "AggAd",
                        "SplashAc initView   96 加载广告，等待5s，如果5s内没有加载成功，强行跳转 "
                    )
                    // This is a timeout only. State 3 cancels it when the ad shows, and states 0,
                    // 4 or 5 replace it through the fallback path.
                    realToMain(5 * 1000L)
                }

                // 广告加载成功
                3 -> {
                    LogUtil.logDebug(
                        "AggAd",
                        "SplashAc initView   103  广告加载成功,跳转任务 = $toMainJob 取消"
                    )
                    // Once the ad is shown, the screen waits for onAdDismiss (state 5) to start
                    // leaving.
                    toMainJob?.cancel()
                }

                else -> {}
            }
        }
    }

    /**
     * The token refresh is skipped for OPEN_TYPE 2. adCode must already be set, because it is read
     * here.
     */
    fun canRequestAD() {
        if (openType != 2) {
            viewModel.refreshToken()
            logError("refreshToken", null)
        }
        viewModel.requestAd(adCode)
    }

    final override fun onPause() {
        super.onPause()
        resumed = false
        LogUtil.logDebug("AggAd", "SplashAc onPause   136  ")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("AggAd", "SplashAc onResume   128  shouldToMain = $shouldToMain ")
        resumed = true
        if (shouldToMain) {
            realToMain(0)
        }
    }

    /**
     * 拦截返回键
     */
    final override fun onBackPressed() {
        // 空方法拦截系统返回操作
    }

    fun realToMain(delayTime: Long) {
        LogUtil.logDebug("AggAd", "SplashAc realToMain   153 跳首页，等待时间  = $delayTime ms")
        toMainJob?.cancel()
        // The delay happens inside the coroutine, so cancelling toMainJob during the wait stops
        // navigation entirely.
        toMainJob = launchIoInActivity {
            delay(delayTime)
            // Without consent, the ad checks are skipped and the code goes straight to the main
            // screen.
            if (!SpUtils.getBoolean("privacy_consent_key")) {
                goToMain()
            } else {
                // goToGuide does not end this branch, so one of the navigation calls below also
                // runs after it.
                if (!SpUtils.getBoolean("key_is_show_splash_guide")) {
                    goToGuide()
                }
                if (isAdEnabled()) {
                    // The VIP page is shown only when ads are enabled, the user's vipStatus is not
                    // 1, shouldSkipAd is false and OPEN_TYPE is not 2. Every other case goes to
                    // the main screen.
                    if (UserDataController.currentUser?.vipStatus != 1 && !shouldSkipAd()) {
                        if (openType != 2) {
                            goToVipPage()
                        } else {
                            goToMain()
                        }
                    } else {
                        goToMain()
                    }
                } else {
                    goToMain()
                }
            }
            // Runs after whichever navigation was chosen, so the splash screen never stays in the
            // back stack.
            finish()// 结束当前Activity
        }
    }

    /**
     * The three callbacks map ad events onto adState: 3 for success, 4 for failure and 5 for
     * dismiss. The adState observer acts on these values.
     */
    final override fun onAdSuccess() {
        LogUtil.logDebug("AggAd", "SplashAc onAdSuccess   118  ")
        viewModel.adState.value = 3
    }

    final override fun onAdFailed() {
        LogUtil.logDebug("AggAd", "SplashAc onAdFailed   124  ")
        viewModel.adState.value = 4
    }

    final override fun onAdDismiss() {
        LogUtil.logDebug("AggAd", "SplashAc onAdDismiss   129  ")
        viewModel.adState.value = 5
    }

    final override fun isStatusBarDarkFont() = true

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Called on both ad-request paths in initView, just before adCode is set and the ad is
     * requested.
     */
    abstract fun prepareOpenAd()
    abstract fun goToGuide()
    abstract fun shouldSkipAd(): Boolean
    abstract fun isAdEnabled(): Boolean
    abstract fun initData()
    abstract fun createPrivacyDialog(): PrivacyDialog
    abstract fun jumpToMain()
    abstract fun goToMain()
    abstract fun goToVipPage()
}
