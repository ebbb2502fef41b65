package com.obbedor.lyzs.util

import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.dismiss

/**
 * A callback that dismisses the given activity each time it is invoked.
 */
class PictureSaveAction(private val activity: BaseVMBActivity<*, *>) : () -> Unit {

    override fun invoke() {
        activity.dismiss()
    }
}
