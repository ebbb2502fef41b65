/*
 * Routes LiveData events by kind. Kinds 0 to 3 pass the event to target, which must be a function
 * taking Any. Any other kind treats target as VipPackageActivity2 and the event as a
 * PayResultEvent.
 */
package com.obbedor.lyzs.ui.vip

import androidx.lifecycle.Observer
import app.util.LogUtil
import pay.PayResultEvent

class VipPackageEventObserver(
    private val kind: Int,
    private val target: Any
) : Observer<Any> {
    override fun onChanged(event: Any) {
        when (kind) {
            0, 1, 2, 3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any) -> Unit)(event)
            }
            else -> {
                target as VipPackageActivity2
                val payResult = event as PayResultEvent
                LogUtil.logDebug(
                    target.TAG,
                    "VipPackageActivity EVENT_WX_PAY   WxPayResult  ",
                )
                // Only results tagged with this activity's canonical name are handled; resultCode
                // 0 means success and any other code means failure.
                if (payResult.page == VipPackageActivity2::class.java.canonicalName) {
                    if (payResult.resultCode == 0) {
                        target.onPaySuccess()
                    } else {
                        target.onPayFailed()
                    }
                }
            }
        }
    }
}
