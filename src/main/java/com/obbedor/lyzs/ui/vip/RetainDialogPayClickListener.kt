/*
 * Handles VipRetainDialog clicks: kind 0 dismisses the dialog and then runs onDismissCallback if
 * it is set, and any other kind selects the Alipay channel and redraws the check icons.
 */
package com.obbedor.lyzs.ui.vip

import android.view.View
import vip.BuyVipReqData

class RetainDialogPayClickListener(
    private val dialog: VipRetainDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.onDismissCallback?.invoke()
            }
            else -> {
                dialog.payChannel = BuyVipReqData.PAYMENT_CHANNEL_ALI
                dialog.updatePayChannelIcons()
            }
        }
    }
}
