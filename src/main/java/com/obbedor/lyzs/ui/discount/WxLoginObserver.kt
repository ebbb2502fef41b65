/*
 * Handles WeChat authorisation results for the coupon payment dialog. Results tagged for another
 * page are dropped. A zero result code starts the login request, with LoginStatusCollector
 * consuming it, and any other code shows the login-failure dialog.
 */
package com.obbedor.lyzs.ui.discount

import androidx.lifecycle.Observer
import app.wechat.result.WxAuthResult
import com.seldeno.lib_base.ext.collectMain
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.withFlowContext
import app.logs.VipDialogHelper

class WxLoginObserver(private val dialog: CouponPaymentDia) : Observer<Any> {
    override fun onChanged(value: Any) {
        val it = value as WxAuthResult
        // Runs before the page check, so even a result meant for another page closes the loading
        // dialog.
        dismissLoadingDialog()
        if (it.page !=CouponPaymentDia::class.java.canonicalName) {
            return
        }
        if (it.resultCode == 0) {
            showLoadingDialog(dialog.hostActivity, "登录中...")
            collectMain(
                dialog.viewModel.login(it.loginCode).withFlowContext(),
                dialog.hostActivity,
                CouponPaymentDia.LoginStatusCollector(dialog)
            )
        } else {
            VipDialogHelper.showLoginFailDialog(dialog.hostActivity)
        }
    }
}
