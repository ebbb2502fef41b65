package com.obbedor.lyzs.util

import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.dismissLoadingDialog

/**
 * A callback that dismisses the loading dialog shown over the given activity each time it is
 * invoked.
 */
class PictureSaveAction(private val activity: BaseVMBActivity<*, *>) : () -> Unit {

    override fun invoke() {
        dismissLoadingDialog()
    }
}
