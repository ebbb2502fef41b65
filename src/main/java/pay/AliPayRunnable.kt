package pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.obbedor.lyzs.ui.vip.PayResultHandler

/**
 * Runs Alipay's PayTask.payV2 (a blocking call, so never on the main thread) and hands the result
 * map to handler as a PayResultHandler.ALIPAY_SUCCESS message; the handler decides success from
 * resultStatus. kind 0 is the only kind the callers use (the VIP page's order string).
 */
class AliPayRunnable(
    private val kind: Int,
    private val activity: Activity,
    private val orderInfo: String?,
    private val handler: Handler
) : Runnable {
    override fun run() {
        val result: Map<String, String> = PayTask(activity).payV2(orderInfo, true)
        val msg = Message()
        msg.what = PayResultHandler.ALIPAY_SUCCESS
        msg.obj = result
        handler.sendMessage(msg)
    }
}
