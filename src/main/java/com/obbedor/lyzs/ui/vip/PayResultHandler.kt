/*
 * Turns an Alipay result posted to this main-looper Handler into page actions. The raw result map
 * is wrapped in PayResult. A status equal to SUCCESS_CODE calls the activity's success path. Any
 * other status, null included since TextUtils.equals treats null as unequal, calls the failure
 * path and reports status, memo and result as a warning.
 */
package com.obbedor.lyzs.ui.vip

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import bean.PayResult
import app.content.model.PayErrorReportReqData

class PayResultHandler(
    private val activity: VipPackageActivity2,
    looper: Looper
) : Handler(looper) {

    companion object {
        const val ALIPAY_SUCCESS = 59192899
        const val SUCCESS_CODE = "9000"
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The ALIPAY_SUCCESS code marks every Alipay result, failures included; messages with any
        // other what value are ignored.
        when (msg.what) {
            ALIPAY_SUCCESS -> {
                val map = msg.obj as Map<String?, String?>
                val payResult = PayResult(map)
                val resultStatus = payResult.resultStatus
                val memo = payResult.memo
                val result = payResult.result
                val isSuccess = TextUtils.equals(resultStatus, SUCCESS_CODE)
                if (isSuccess) {
                    activity.onPaySuccess()
                } else {
                    activity.onPayFailed()
                    activity.viewModel.reportWaning(
                        PayErrorReportReqData.PAY_ALIPAY,
                        resultStatus,
                        memo,
                        result
                    )
                }
            }
        }
    }
}
