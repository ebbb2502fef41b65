/*
 * Binds VIP review items into rows that show a name, content and the image from headRes.
 */
package com.obbedor.lyzs.ui.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class VipEvaluateAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_vip_evaluate_content){

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be VipEvaluate. Anything else fails this cast.
        val model = item as VipEvaluate
        holder.setText(R.id.name, model.name)
            .setText(R.id.content, model.content)
            .setImageResource(R.id.action, model.headRes)
    }
}
