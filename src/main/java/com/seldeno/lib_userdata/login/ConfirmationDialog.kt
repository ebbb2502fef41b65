/*
 * A two-button confirmation dialog. The caller sets message and onConfirm. initView loads the
 * button labels from string resources and wires the clicks. onDialogStart copies the text and the
 * fixed bold flags into the views. Both buttons close the dialog, but only the confirm button
 * calls onConfirm.
 */
package com.seldeno.lib_userdata.login

import android.os.Bundle
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_userdata.R
import com.seldeno.lib_userdata.databinding.DialogConfirmationBinding
import com.obbedor.lyzs.ui.user.UserInfoActivity

class ConfirmationDialog(context: UserInfoActivity) : BaseDialog<DialogConfirmationBinding>(context, R.layout.dialog_confirmation) {
    var message = ""
    val messageBold = true

    val confirmBold = true
    var confirmText = ""

    val cancelBold = true
    var cancelText = ""

    var onConfirm: (() -> Unit)? = null

    val dismissOnClick = true

    override fun initView(savedInstanceState: Bundle?) {
        // These labels are assigned every time, so any label set before initView runs is replaced
        // with the resource text.
        cancelText = context.getString(R.string.cancel)
        confirmText = context.getString(R.string.confirmation)

        setOnClick(mBinding.cancelBut) {
            if (dismissOnClick) dismiss()
        }
        setOnClick(mBinding.confirmationBut) {
            // The dialog is dismissed first, then onConfirm runs. If onConfirm is null, the tap
            // only closes the dialog.
            if (dismissOnClick) dismiss()
            onConfirm?.invoke()
        }
    }

    override fun onDialogStart() {
        mBinding.titleText.text = message
        mBinding.titleText.paint.isFakeBoldText = messageBold
        mBinding.cancelBut.text = cancelText
        mBinding.cancelBut.paint.isFakeBoldText = cancelBold
        mBinding.confirmationBut.text = confirmText
        mBinding.confirmationBut.paint.isFakeBoldText = confirmBold
    }

    override fun getContentWidth(): Int {
        return DimensionUtil.dpToPxInt(300)
    }
}
