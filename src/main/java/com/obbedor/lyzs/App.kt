/*
 * Sets up process-wide state for the app in two stages. attachBaseContext runs first: it stores
 * the context, fills the BaseApp version and channel fields and configures the bidding ad module.
 * onCreate then builds the app-wide AppViewModel, passes endpoints, callbacks and switch keys to
 * the privacy, about and config modules, and sets the path constants. The remaining SDKs start
 * only when the stored privacy consent flag is true.
 */
package com.obbedor.lyzs

import about.AboutSettings
import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import apk.ApkFileReader
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_browser.UrlCallbackHolder
import com.zentetix.bidding.BiddingAdApplication
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.util.AppSdkInit
import com.eldatix.bigdata.clientanaytics.lib.AnalyticsManager
import config.AppConfig
import json.JsonUtils
import app.util.LogUtil
import privacy.PrivacyDialog
import app.tracking.AdActivityCallback
import app.tracking.BrowserConfigProvider
import app.tracking.LoginPopupTracker
import tracking.PrivacyTracker
import java.io.File

class App : BaseApp() {

    companion object {
        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appViewModel: AppViewModel
        /**
         * Assigned in attachBaseContext, so it is usable before onCreate runs.
         */
        lateinit var context: Context
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = this
        // Runs before onCreate, so the version fields and the ad module settings are in place
        // before any onCreate step uses them.
        initAppInfo()
    }

    override fun onCreate() {
        super.onCreate()
        // 复用应用级的 ViewModel 工厂
        if (viewModelFactory == null) {
            // A factory already held by BaseApp is kept. Only a missing one is replaced with the
            // Android view-model factory.
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        // The App itself is the store owner, so appViewModel is scoped to the application rather
        // than to any screen.
        val viewModelProvider = ViewModelProvider(
            this, viewModelFactory as ViewModelProvider.Factory
        )
        appViewModel = viewModelProvider[AppViewModel::class.java]
        // This must come after appViewModel is assigned, because its userInfoChange is passed in
        // here.
        PrivacyDialog.initialize(
            baseUrl = "http://api.example/",
            wechatAppId = BuildConfig.WX_APP_ID,
            userInfoChange = appViewModel.userInfoChange,
            privacyTrackerImpl = PrivacyTracker(),
            loginTrackerImpl = LoginPopupTracker(),
        )
        AboutSettings.initConfig(
            feedbackBaseUrl = "http://feedback.example/",
            adBaseUrl = "http://ads.example/",
            privacyUrl = "https://protocol.example/newdoc/383/privacy.html",
            serviceUrl = "https://protocol.example/newdoc/384/service.html",
            platformUrl = "https://protocol.example/newdoc/385/platform.html",
            privacyUrlAlt = "https://protocol.example/newdoc/387/privacy.html",
            privacyUrlSecond = "https://protocol.example/newdoc/388/privacy.html",
            companyName = "Example Co., Ltd."
        )
        AppConfig.initialize(
            adsBaseUrl = "http://ads.example/",
            switchKeys = arrayListOf(
                "love_search_try_switch", "love_passon_switch", "love_all_ad_switch",
                "love_kp_hyzxpage_switch", "love_lifetimevip_coupon_switch",
                "love_hyzxpage_exitpage_switch", "love_show_zdxf_wbts_switch",
                "love_vip_login_page_switch", "love_vip_autorenew_page_switch",
                "love_aichat_switch", "love_vip_price_day_mode", "love_material_production_switch",
                "love_warm_boot_ad_kp_switch", "love_input_guide_page_switch",
                "love_home_lifetimevip_banner_switch", "ocr_feedback_phone_switch"
            )
        )
        UrlCallbackHolder.urlCallbackDelegate = BrowserConfigProvider()
        // If the external files directory is unavailable (null), filesPath falls back to an empty
        // string.
        AppConst.filesPath = getExternalFilesDir(null)?.absolutePath ?: ""
        // This builds a path made of the public DCIM directory, a separator and the app name. The
        // directory is not created here.
        AppConst.saveDir =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}${File.separator}${getString(R.string.app_name)}"
        AnalyticsManager.channel = "http://analytics.example/"

        // SDK initialization is gated on consent. Without a true stored flag, AppSdkInit is not
        // called during startup.
        if (SpUtils.getBoolean("privacy_consent_key")) {
            AppSdkInit.initSdk(this)
        }
    }

    /**
     * 初始化应用信息
     */
    private fun initAppInfo() {
        BaseApp.version = 171
        BaseApp.versionName = "1.7.6"
        BaseApp.coid = "26"
        BaseApp.ncoid = "1"
        // Called after the version fields are set, while still inside attachBaseContext.
        initBiddingAdApp()
    }

    /**
     * 初始化广告SDK应用信息
     */
    private fun initBiddingAdApp() {
        BiddingAdApplication.apply {
            // The application is this App instance, available because the base context is already
            // attached.
            application = this@App
            statBaseUrl = "http://stats.example/"
            feedbackBaseUrl = "http://feedback.example/"
            adsBaseUrl = "http://ads.example/"
            debugMode = false
            // The ad module receives this app's APK reader and activity callback implementations.
            apkFileReader = ApkFileReader()
            adCallback = AdActivityCallback()
        }
        JsonUtils.enabled = false
        LogUtil.enabled = false
        JsonUtils.enabled = false
    }
}
