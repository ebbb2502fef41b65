package com.obbedor.lyzs.ui.vip

import android.widget.Toast
import androidx.lifecycle.Observer
import app.logs.VipDialogHelper
import app.wechat.result.WxAuthResult
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.showLoadingDialog

/**
 * kind 0 treats any event, the null a failed login posts included, as a login failure. Other kinds
 * expect a WxAuthResult.
 */
class LoginResultObserver(
    private val activity: VipPackageActivity2,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (kind) {
            0 -> {
                Toast.makeText(
                    activity.applicationContext,
                    "登录失败",
                    Toast.LENGTH_LONG
                ).show()
                dismissLoadingDialog()
            }
            else -> {
                val loginResult = event as WxAuthResult
                // Only results tagged with this page's canonical name are handled, so auth results
                // meant for other screens do nothing here.
                if (loginResult.page == VipPackageActivity2::class.java.canonicalName) {
                    if (loginResult.resultCode == 0) {
                        // The loading dialog stays up while login runs; a failure posts loginError.
                        showLoadingDialog(activity, "登录中...")
                        activity.viewModel.login(loginResult.loginCode)
                    } else {
                        dismissLoadingDialog()
                        VipDialogHelper.showLoginFailDialog(activity)
                    }
                }
            }
        }
    }
}
