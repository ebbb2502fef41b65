/*
 * Reacts to LiveData emissions for the coupon payment dialog in one of two modes chosen by kind.
 * With kind 0, any emission is treated as a tick that refreshes the dialog's countdown. Any other
 * kind expects a PayResultEvent. A successful result starts an order-info query whose codes go to
 * PayStatusCollector, while a failure closes the loading dialog and shows a centred failure toast.
 */
package com.obbedor.lyzs.ui.discount

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.seldeno.lib_base.R
import com.seldeno.lib_base.ext.collectMain
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.withFlowContext
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import pay.PayResultEvent

class PayResultObserver(private val dialog: CouponPaymentDia, private val kind: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        // When kind is 0 the value is ignored, so this observer can be attached to a source of any
        // type.
        when(kind) {
            0->{
                dialog.updateCountdown(dialog)
            }
            else-> {
                // Throws ClassCastException if an observer with a non-zero kind receives anything
                // other than a PayResultEvent.
                val it=value as PayResultEvent
                // Only events tagged with this dialog's class name are handled. This is the same
                // name UserInfoCollector passes to WeChatApi.pay.
                if (it.page == CouponPaymentDia::class.java.canonicalName) {
                    val activity = dialog.hostActivity
                    if (it.resultCode == 0) {
                        if (AnalyticsUtil.isInitialized()) {
                            logError("love_coupon_retention_popup_pay_succ", "EVENT_ID")
                            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_coupon_retention_popup_pay_succ")
                        }
                        showLoadingDialog(activity, "正在更新信息..")
                        // Reset before each new order query. The loading dialog shown just above
                        // stays up until PayStatusCollector dismisses it.
                        dialog.viewModel.retryCount = 0
                        collectMain(
                            dialog.viewModel.getOrderInfo().withFlowContext(),
                            activity,
                            PayStatusCollector(dialog)
                        )
                    } else {
                        if (AnalyticsUtil.isInitialized()) {
                            logError("love_coupon_retention_popup_pay_fail", "EVENT_ID")
                            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_coupon_retention_popup_pay_fail")
                        }
                        // Closes any loading dialog that is still showing before the failure toast
                        // appears.
                        dismissLoadingDialog()
                        val toast2 = Toast(activity)
                        val view2 = LayoutInflater.from(activity)
                            .inflate(R.layout.snacbar_black_layout, null)
                        view2.findViewById<TextView>(R.id.toast_text)!!.text = "支付失败"
                        toast2.view = view2
                        toast2.setGravity(Gravity.CENTER, 0, 0)
                        toast2.duration = Toast.LENGTH_SHORT
                        toast2.show()

                    }
                }
            }
        }
    }
}
