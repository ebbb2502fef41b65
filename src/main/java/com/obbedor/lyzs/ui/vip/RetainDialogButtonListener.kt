/*
 * Handles clicks inside VipRetainDialog. Kind 0 selects the WeChat channel and redraws the check
 * icons. Any other kind logs the buy click, passes the current payChannel to onPayChannelSelected
 * and dismisses the dialog.
 */
package com.obbedor.lyzs.ui.vip

import android.view.View
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import vip.BuyVipReqData

class RetainDialogButtonListener(
    private val dialog: VipRetainDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View): Unit = when (kind) {
        0 -> {
            dialog.payChannel = BuyVipReqData.PAYMENT_CHANNEL_WX
            dialog.updatePayChannelIcons()
        }
        else -> {
            // Analytics is skipped when mContext is null, but the callback below still runs.
            AnalyticsUtil.mContext?.let {
                logError("love_hyzx_retention_popup_buy_click", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_hyzx_retention_popup_buy_click")
            }
            // This runs before dismiss, so the callback receives the channel chosen last; a null
            // callback is skipped.
            dialog.onPayChannelSelected?.invoke(dialog.payChannel)
            dialog.dismiss()
        }
    }
}
