/*
 * Fills each review row with the reviewer's avatar, name and review text from a VipEvaluate.
 */
package com.obbedor.lyzs.ui.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class VipPowerAdapter : BaseQuickAdapter<VipEvaluate, BaseViewHolder>(R.layout.item_vip_power_content) {

    /**
     * Every row is bound in full, so a recycled row never keeps text or an image from an earlier
     * item.
     */
    override fun convert(holder: BaseViewHolder,item: VipEvaluate) {
        holder.setText(R.id.tv_evaluate_name,item.name)
        holder.setText(R.id.tv_content,item.content)
        holder.setImageResource(R.id.iv_head,item.headRes)
    }
}
