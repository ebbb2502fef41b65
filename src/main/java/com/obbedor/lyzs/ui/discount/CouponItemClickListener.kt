/*
 * Reacts to taps in the coupon dialog's package list. A tap on a row other than the selected one
 * moves the adapter's selectedPosition there and redraws every row, then the dialog's list scrolls
 * to the tapped row.
 */
package com.obbedor.lyzs.ui.discount

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CouponItemClickListener(
    val adapter: CouponVipAda,
    val dialog: CouponPaymentDia,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapterSelectedPosition = this.adapter.selectedPosition
        //点击的时同一项目则不处理
        if(adapterSelectedPosition==position) return
        if(position!=adapterSelectedPosition){
            this.adapter.selectedPosition = position
            if (this.adapter.itemCount > 0) {
                this.adapter.notifyDataSetChanged()
            }
        }
        dialog.mBinding.rvVip.smoothScrollToPosition(position)
    }
}
