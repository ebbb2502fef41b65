package com.seldeno.lib_base.base

import android.view.View
import androidx.databinding.ViewDataBinding

/** A tap on the dialog's root, outside its content, closes the dialog. */
class DialogOutsideClickListener(private val dialog: BaseDialog<ViewDataBinding>) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
