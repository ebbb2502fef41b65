/*
 * The launch screen built on BaseSplashAc. It reads its ad switches from SpUtils and shows
 * PrivacyDialog. On consent it saves the flag, starts the SDKs and calls canRequestAD. An observer
 * on viewModel.adState sends an analytics event when the state reaches 3, and the event name
 * depends on whether consent was given during this launch. Navigation ends in MainAc unless
 * openType is 2, or in VipPackageActivity2 when the pass-on switch is off.
 */
package com.obbedor.lyzs.ui.splash

import android.content.Intent
import android.os.Bundle
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.ui.BaseSplashAc
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppSdkInit
import com.umeng.analytics.MobclickAgent
import me.jessyan.autosize.internal.CancelAdapt

class SplashAc:BaseSplashAc(),CancelAdapt{
    companion object
    /**
     * This becomes true only after jumpToMain has run in this instance, and it decides which
     * ad-show event name is sent.
     */
    private var privacyAgreed=false

    override fun initData() {

    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        viewModel.adState.observe(this) {
            // 3: the splash ad is being shown
            if (it == 3) {
                val str = if (privacyAgreed) "love_xieyi_ad_kp_show" else "love_open_ad_kp_show"
                AnalyticsUtil.mContext?.let { context ->
                    str.logError("EVENT_ID")
                    MobclickAgent.onEvent(context, str)
                }
            }
        }
    }

    override fun prepareOpenAd() {

    }

    override fun isAdEnabled(): Boolean = SpUtils.getBoolean("love_kp_hyzxpage_switch")

    override fun shouldSkipAd(): Boolean = SpUtils.getBoolean("love_passon_switch")

    override fun goToGuide() {

    }

    /**
     * Disagreeing closes the splash. Agreeing saves privacy_consent_key, runs BaseApp.initSdk and
     * then jumpToMain, so the SDKs are set up before the ad request.
     */
    override fun createPrivacyDialog(): PrivacyDialog = PrivacyDialog(this).apply {
        disagreeAction = {
            finish()
        }
        agreeAction = {
            SpUtils.putBoolean("privacy_consent_key", true)
            BaseApp.initSdk()
            jumpToMain()
        }
    }

    override fun jumpToMain() {
        AppSdkInit.initSdk(application)
        privacyAgreed=true
        canRequestAD()
    }
    override fun onResume() {
        super.onResume()
        AnalyticsUtil.mContext?.let {
            "love_launchpage_show".logError("EVENT_ID")
            MobclickAgent.onEvent(it, "love_launchpage_show")
        }
    }
    override fun goToMain() {
        // Open type 2 returns without starting MainAc.
        if (openType==2){
            return
        }
        val main= Intent(this, MainAc::class.java)
        startActivity(main)
    }

    override fun goToVipPage() {
        // With the pass-on switch on, no VIP page opens. Otherwise VipPackageActivity2 opens
        // with open type 100.
        val guide:Intent?=if (SpUtils.getBoolean("love_passon_switch")){
            "CommonSwitch.OCR_PASSON_SWITCH 开启状态".logError(null)
            null
        }else{
            Intent(this, VipPackageActivity2::class.java).apply {
                putExtra("key_open_type", 100)
            }
        }
        if (guide!=null) startActivity(guide)
    }
}
