/*
 * Receives the purchase result for the coupon dialog and asks the user to log in again when it is
 * null. Otherwise it refreshes the widget via WidgetHelper and, for the WeChat channel only,
 * starts WeChat payment.
 */
package com.obbedor.lyzs.ui.discount

import android.widget.Toast
import com.seldeno.lib_base.ext.dismissLoadingDialog
import kotlinx.coroutines.flow.FlowCollector
import vip.BuyMemberResult
import vip.BuyVipReqData
import app.wechat.WeChatApi
import widget.WidgetHelper

class UserInfoCollector<T>(private val dialog: CouponPaymentDia, private val channel: Int) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {

        dismissLoadingDialog()
        val result = value as BuyMemberResult?
        if (result == null) {
            Toast.makeText(dialog.hostActivity.applicationContext, "请重新登录", Toast.LENGTH_LONG)
                .show()
            return
        }
        WidgetHelper.update(dialog.hostActivity)
        if (channel == BuyVipReqData.PAYMENT_CHANNEL_WX) {//微信
            // Tags the payment with the dialog's class name, which is the value PayResultObserver
            // compares against the event page.
            WeChatApi.pay(CouponPaymentDia::class.java.canonicalName!!, dialog.hostActivity, result)
        }
    }
}
