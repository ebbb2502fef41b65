/*
 * A confirm/cancel dialog using the dialog_permission layout at a width of 300dp. Callers set the
 * title, content, button texts, confirm background and onConfirm before showing it, and
 * onDialogStart copies them into the views.
 */
package com.obbedor.lyzs.widget

import android.os.Bundle
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.setOnClick
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogPermissionBinding

class ConfirmTitleDialog(activity: BaseVMBActivity<*, *>) : BaseDialog<DialogPermissionBinding>(
    activity,
    R.layout.dialog_permission
) {

    /**
     * Always true, so either button closes the dialog before anything else runs.
     */
    val dismissOnClick = true
    var onConfirm: (() -> Unit)? = null
    var title: String = ""
    var content: String = ""
    var cancelText: String = ""
    var confirmText: String = ""
    var buttonBackground: Int = -1

    override fun getContentWidth(): Int = DimensionUtil.dpToPxInt(300)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.cancelBut.setOnClick {
            if (dismissOnClick) dismiss()
        }
        mBinding.confirmationBut.setOnClick {
            // The dialog closes first and then onConfirm runs. A null onConfirm makes confirm
            // behave like cancel.
            if (dismissOnClick) dismiss()
            onConfirm?.invoke()
        }
    }

    override fun onDialogStart() {
        // An empty string or a background of -1 leaves the layout's own text or drawable in place.
        if (title.isNotEmpty()) mBinding.tvTitle.text = title
        if (content.isNotEmpty()) mBinding.tvContent.text = content
        if (cancelText.isNotEmpty()) mBinding.cancelBut.text = cancelText
        if (confirmText.isNotEmpty()) mBinding.confirmationBut.text = confirmText
        if (buttonBackground != -1) mBinding.confirmationBut.setBackgroundResource(buttonBackground)
    }
}
