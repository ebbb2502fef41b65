/*
 * Consumes the codes from the order-info flow started in PayResultObserver. Each emission first
 * closes the loading dialog and then compares the code with the view model's successCode. A match
 * shows a centred success toast and releases the last helper in CouponUtil.helpers, if there is
 * one.
 */
package com.obbedor.lyzs.ui.discount

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.seldeno.lib_base.R
import com.seldeno.lib_base.ext.dismissLoadingDialog
import kotlinx.coroutines.flow.FlowCollector

class PayStatusCollector<T>(private val dialog: CouponPaymentDia) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Expects a Number, and any other value throws ClassCastException.
        val code = (value as Number).toInt()
        dismissLoadingDialog()
        if (code == dialog.viewModel.successCode) {
            val activity = dialog.hostActivity
            val toast2 = Toast(activity)
            val view2 = LayoutInflater.from(activity)
                .inflate(R.layout.snacbar_black_layout, null)
            view2.findViewById<TextView>(R.id.toast_text)!!.text = "支付成功"
            toast2.view = view2
            toast2.setGravity(Gravity.CENTER, 0, 0)
            toast2.duration = Toast.LENGTH_SHORT
            toast2.show()
            CouponUtil.helpers.lastOrNull()?.release()
        } else {
            // Only code 0 gets the restart message. Every other non-success code just closes the
            // loading dialog with no message.
            if (code == 0) {
                Toast.makeText(
                    dialog.hostActivity.applicationContext,
                    "更新信息失败，请退出app重新进入",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }
}
