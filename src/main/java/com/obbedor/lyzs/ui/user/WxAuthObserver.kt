/*
 * Handles values posted to the user fragment, with the handling fixed by type at construction. For
 * type 0, only results tagged with UserFragment's class name count: a resultCode of 0 shows the
 * shared loading dialog and starts login with the returned code, and any other code closes that
 * dialog and shows the login-failure dialog.
 */
package com.obbedor.lyzs.ui.user

import androidx.lifecycle.Observer
import app.logs.VipDialogHelper
import app.util.LogUtil
import app.wechat.result.WxAuthResult
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.dropLoadingDialogOfOtherActivity
import com.seldeno.lib_base.ext.hideLoadLifecycle
import com.seldeno.lib_base.ext.loadingDialog
import dialog.LoadingDialog

/**
 * Type 0 handles WeChat auth results. Any other type shows the login-failure dialog for every
 * value received, null included.
 */
class WxAuthObserver(
    private val fragment: UserFragment,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A value that is not a WxAuthResult, null included, makes this cast throw.
                val result = value as WxAuthResult
                LogUtil.logDebug(fragment.TAG, "WxAuthResult: $result")
                // Results meant for another page are ignored, and the shared loading dialog is left
                // to that page.
                if (result.page == UserFragment::class.java.canonicalName) {
                    if (result.resultCode == 0) {
                        // The dialog is shown only while the fragment is attached and its activity
                        // is not finishing, but login is requested in both cases.
                        if (!fragment.isRemoving && !fragment.requireActivity().isFinishing && fragment.isAdded) {
                            dropLoadingDialogOfOtherActivity(fragment.requireActivity())
                            // The loading dialog is shared, so one is created only when none
                            // exists; the hide observer is removed before it is added, so the
                            // fragment lifecycle holds it once.
                            if (loadingDialog == null) {
                                loadingDialog = LoadingDialog(fragment.requireContext())
                                fragment.lifecycle.removeObserver(hideLoadLifecycle.value)
                                fragment.lifecycle.addObserver(hideLoadLifecycle.value)
                            }
                            loadingDialog?.show()
                            loadingDialog?.setMessage("登录中...")
                        }
                        fragment.viewModel.login(result.loginCode)
                    } else {
                        dismissLoadingDialog()
                        VipDialogHelper.showLoginFailDialog(fragment.requireActivity())
                    }
                }
            }

            else -> {
                VipDialogHelper.showLoginFailDialog(fragment.requireActivity())
            }
        }
    }
}
