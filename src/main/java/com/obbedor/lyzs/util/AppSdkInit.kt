/*
 * Starts the app's outside services at startup in one fixed pass: Umeng analytics, the
 * AnalyticsManager tracker and its background tasks, then the GDTAdSdk, TTAdSdk and KsAdSDK ad
 * SDKs. Each ad SDK uses an app id saved in SpUtils when that string is non-empty and a built-in
 * id otherwise. The pass also fills LevitateWindowHelper's shared context, window manager and
 * screen size. Last, it sets the ActivityLifecycleTracker handlers that drive the coupon helpers
 * in CouponUtil.helpers, the warm-start splash and the clipboard check, and it observes two
 * view-model events that release the newest coupon helper.
 */
package com.obbedor.lyzs.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.obbedor.lyzs.App
import com.obbedor.lyzs.init.AdCustomController
import com.obbedor.lyzs.init.AppInitializer
import com.obbedor.lyzs.init.DeviceInfoProvider
import com.obbedor.lyzs.init.GromoreConfigCallback
import com.obbedor.lyzs.init.InstallChannelRunnable
import com.obbedor.lyzs.ui.clipboard.ClipboardChecker
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.ui.levitate.LevitateWindowHelper
import com.obbedor.lyzs.ui.splash.SplashAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity
import com.eldatix.bigdata.clientanaytics.lib.ActiveService
import com.eldatix.bigdata.clientanaytics.lib.AnalyticsManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONArray
import org.json.JSONObject
import ad.StartCallback
import ttad.TTAdManagerHolder
import callback.KsInitLogger
import app.logs.VipDialogHelper
import logging.AnalyticsLog
import store.AppIdStore
import task.BackgroundTask
import task.ExecutorHolder
import tracker.TrackerUtil
import app.util.ActivityLifecycleTracker
import app.util.DeviceInfo
import util.DeviceModelHolder
import app.util.LogUtil

/**
 * Holds no fields of its own; initSdk writes its results into other singletons, so a second call
 * replaces the four lifecycle handlers but adds two more observeForever observers.
 */
object AppSdkInit {

    /**
     * 初始化sdk
     * @param application Application
     */
    fun initSdk(application: Application) {
        LogUtil.logInfo("initSdk")
        AnalyticsUtil.mContext = application


        //友盟统计
        runCatching {
            // runCatching wraps the whole Umeng block, so a throw here is swallowed and the rest
            // of initSdk still runs; preInit comes before init with the same key and channel.
            UMConfigure.setLogEnabled(false)//设置日志开关
            UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", DeviceInfo.getChannelId())
            UMConfigure.init(application, "YOUR_UMENG_APP_KEY", DeviceInfo.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }

        // Build.MODEL is read only after privacy consent and only while the holder is null or
        // empty, so a cached model is reused; an exception while reading it stores "".
        if (BaseApp.privacyConsentGiven) {
            if (DeviceModelHolder.model.isNullOrEmpty()) {
                DeviceModelHolder.model = try {
                    Build.MODEL
                } catch (ig: Exception) {
                    ""
                }
            }
        }

        // Without consent the logged model is "" even if the holder already has a value.
        val deviceModel = if (BaseApp.privacyConsentGiven) {
            DeviceModelHolder.model.orEmpty()
        } else {
            ""
        }
        deviceModel.logError("deviceModel")

        //初始化埋点sdk
        val deviceInfoProvider = DeviceInfoProvider()
        AnalyticsManager.appContext = application.applicationContext
        AnalyticsManager.config = deviceInfoProvider
        AnalyticsManager.sessionState = {}
        val isMainProcess = deviceInfoProvider.isMainProcess()
        AnalyticsLog.debug("isMainProcess  = $isMainProcess")
        // When this is the main process and reporting is already on, the service starts here; the
        // lines below then turn reporting on and start it again in every process.
        if (isMainProcess && AnalyticsManager.reportEnabled) {
            ActiveService.startActiveService(application)
        }
        AnalyticsManager.setOnHandleListener(VipDialogHelper())

        AnalyticsManager.reportEnabled = true
        ActiveService.startActiveService(application)
        AnalyticsLog.info("收集有效")

        // Both runnables are handed to the shared executor, and initSdk returns without waiting
        // for either of them.
        ExecutorHolder.executor.execute(BackgroundTask(application.applicationContext))
        // 安装渠道归因
        ExecutorHolder.executor.execute(InstallChannelRunnable())

        // reading the field runs AppInitializer's static initialization
        AppInitializer.initState

        TrackerUtil.start()

        //广点通
        GlobalSetting.setEnableCollectAppInstallStatus(true)

        // The privacy map refuses mac_address and allows android_id.
        val hashMap = hashMapOf<String, Boolean>()
        hashMap["mac_address"] = false
        hashMap["android_id"] = true
        GlobalSetting.setAgreeReadPrivacyInfo(hashMap)//完成同意授权信息的配置

        val gdtAppId = SpUtils.getString("key_appid_2")
        LogUtil.logDebug("AggAd", "GDTtask start   28  gdt 读取保存 appId = $gdtAppId ")
        // An empty saved id falls back to the built-in one: a saved "" gives the built-in id,
        // while a saved "abc" gives "abc".
        val ordiAppId = when {
            gdtAppId.isEmpty() -> {
                "YOUR_GDT_APP_ID"
            }

            else -> {
                gdtAppId
            }
        }

        LogUtil.logDebug("AggAd", "GDTtask start   28  gdt 初始化 appId = $ordiAppId ")
        // GDT is started with BaseApp.appContext rather than the application passed in, and the
        // personalized state is set only after init.
        GDTAdSdk.init(BaseApp.appContext, ordiAppId)
        GlobalSetting.setPersonalizedState(1)
        LogUtil.logDebug("AggAd", "GDTtask start   17  广点通初始化完成 ")

        val savedToutiaoAppId = SpUtils.getString("key_appid_10")
        LogUtil.logDebug("AggAd", "ToutiaoTask start   28  穿山甲 读取保存 appId = $savedToutiaoAppId ")
        // The same fallback rule as for GDT, read from key_appid_10.
        val toutiaoAppId = if (savedToutiaoAppId.isEmpty()) "YOUR_CSJ_APP_ID" else savedToutiaoAppId

            LogUtil.logDebug("AggAd", "ToutiaoTask start   28  穿山甲 初始化 appId = $toutiaoAppId ")
            // The order is init, start, then the initialized flag, then the config update; the
            // flag is set right after start is called, not from the empty StartCallback.
            TTAdSdk.init(
                BaseApp.appContext, TTAdManagerHolder.buildConfig(toutiaoAppId))
            TTAdSdk.start(
                StartCallback {}
            )
            TTAdManagerHolder.initialized = true
            TTAdSdk.updateAdConfig(
                TTAdConfig.Builder()
                    .data(try {
                        // This builds [{"name":"personal_ads_type","value":"0"}] as the config
                        // data; if building it throws, an empty string is passed instead.
                        val personal_ads_type = 0

                        JSONArray().run {
                            put(JSONObject().apply {
                                put("name", "personal_ads_type")
                                put("value", "$personal_ads_type")
                            })
                            toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    })
                    .build())

            // Stores the id actually used, whether it came from SpUtils or the built-in default.
            AppIdStore.setAppId(toutiaoAppId)


        // 注册自定义配置回调接口。SDK初始化会回调该接口，以获取配置信息。
        GMMediationAdSdk.registerConfigCallback(GromoreConfigCallback())
        LevitateWindowHelper.applicationContext = application
        LevitateWindowHelper.windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Width and height are read once here, in pixels, so later changes to the display are not
        // reflected in these fields.
        LevitateWindowHelper.screenWidth = LevitateWindowHelper.applicationContext.resources.displayMetrics.widthPixels
        LevitateWindowHelper.screenHeight = LevitateWindowHelper.applicationContext.resources.displayMetrics.heightPixels


        //快手
        val customController = AdCustomController()
        val savedKsAppId = SpUtils.getString("key_appid_20")
        LogUtil.logDebug("AggAd", "KsTask start   28  快手 读取保存 appId = $savedKsAppId ")
        // The same fallback rule again, read from key_appid_20.
        val KsAppId = when  {
            savedKsAppId.isEmpty() -> {
                "YOUR_KS_APP_ID"
            }

            else -> {
                savedKsAppId
            }
        }
        LogUtil.logDebug("AggAd", "KsTask start   28  快手 初始化 appId = $KsAppId ")
        KsAdSDK.init(BaseApp.appContext, SdkConfig.Builder()
            .customController(customController)
            .appId(KsAppId)
            .appName("com.obbedor.lyzs") // 应用名称
            .showNotification(true) // 是否展示下载进度通知
            .debug(false) // 是否开启sdk日志便于定位问题/上线需关闭
            .setInitCallback(KsInitLogger())
            .build()) // 快手sdk初始化
        // Personal and programmatic recommendation are both switched off after KsAdSDK.init.
        KsAdSDK.setPersonalRecommend(false)
        KsAdSDK.setProgrammaticRecommend(false)


        // On destroy, any coupon helper bound to this activity is torn down: both jobs are
        // cancelled, its view is removed, and it leaves the list. An index of -1 means there is no
        // helper and nothing happens.
        ActivityLifecycleTracker.destroyedHandler = { activity ->
            if (CouponUtil.shouldShowCoupon(activity)) {
                // Only the first helper bound to this activity is torn down; any further matches
                // stay in the list.
                CouponUtil.helpers.indexOfFirst {
                    it.activity == activity
                }.takeIf { it != -1 }?.let { index ->
                    CouponUtil.helpers[index].also { couponHelper ->
                        couponHelper.voucherJob.cancelJob()
                        couponHelper.countdownJob.cancelJob()
                        couponHelper.removeCouponView()
                        // The index found above is reused for removal after the teardown calls,
                        // without searching again.
                        CouponUtil.helpers.removeAt(index)
                    }
                }
            }
        }

        // Resume and pause act only for an AppCompatActivity for which shouldShowCoupon returns
        // true.
        ActivityLifecycleTracker.resumedHandler = {
            if (CouponUtil.shouldShowCoupon(it) && it is AppCompatActivity) {
                // Action code 1 marks resume (the floating coupon shows); pause uses 2.
                CouponUtil.toCallbackAction(it, 1)
            }
        }

        ActivityLifecycleTracker.pausedHandler = {
            if (CouponUtil.shouldShowCoupon(it) && it is AppCompatActivity) {
                CouponUtil.toCallbackAction(it, 2)
            }
        }

        ActivityLifecycleTracker.createdHandler = {

            "热启动".logError(null)

            if (it !is SplashAc) {
                // The splash relaunch needs all of these: the activity is not SplashAc, both
                // switches are true, and vipStatus is not 1; a null user counts as not VIP, so
                // with both switches on it still relaunches.
                if (SpUtils.getBoolean("love_all_ad_switch")) {
                    if (SpUtils.getBoolean("love_warm_boot_ad_kp_switch") && UserDataController.currentUser?.vipStatus != 1) {
                        it.startActivity(Intent(it, SplashAc::class.java).apply {
                            putExtra("OPEN_TYPE", 2)
                        })
                    }
                }
            }


            if (it is AppCompatActivity) {
                // The class match is exact, so a subclass of VipPackageActivity is still checked;
                // the package test uses the class's toString, which includes the full name.
                if (it.javaClass != VipPackageActivity::class.java) {
                    if (it.javaClass.toString().contains("com.obbedor.lyzs") || it.javaClass.toString().contains(
                            "com.seldeno."
                        )
                    ) {
                        ClipboardChecker.checkClipboard(it)
                    }
                }
            }
        }
        // Observers added with observeForever are never removed here; only the last helper is
        // released, and only for a user with vipStatus 1 and lifelong true, with any exception
        // swallowed.
        App.appViewModel.vipRefreshEvent.observeForever {
            runCatching {
                CouponUtil.helpers.lastOrNull()?.let { couponHelper ->
                    if (UserDataController.currentUser?.vipStatus == 1 && UserDataController.currentUser?.lifelong == true) {
                        couponHelper.release()
                    }
                }
            }
        }
        // Releases the newest helper with no VIP condition; an empty list does nothing.
        App.appViewModel.releaseCouponEvent.observeForever {
            runCatching {
                CouponUtil.helpers.lastOrNull()?.release()
            }
        }
    }

}
