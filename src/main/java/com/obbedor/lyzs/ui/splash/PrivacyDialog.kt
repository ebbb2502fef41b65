/*
 * A splash-screen privacy dialog. It sends each of its three link clicks (user agreement, privacy
 * policy, SDK info) to the matching WebActivity.WebLauncher page, and it changes the content text
 * once the base dialog has built its view.
 */
package com.obbedor.lyzs.ui.splash

import android.os.Bundle
import com.seldeno.lib_browser.WebActivity
import com.seldeno.lib_splash.ui.BasePrivacyDialog
import com.seldeno.lib_splash.ui.BaseSplashAc

class PrivacyDialog(context: BaseSplashAc):BasePrivacyDialog(context) {
    override fun onUserAgreementClick() {
        WebActivity.WebLauncher.startUserAgreement(context)
    }

    override fun onPrivacyPolicyClick() {
        WebActivity.WebLauncher.startPrivacyPolicy(context)
    }

    override fun onSdkInfoClick() {
        WebActivity.WebLauncher.startSdkInfo(context)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.tvContent.setText(2131755356)
    }
}
