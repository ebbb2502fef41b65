/*
 * Binds user review items into item_user_evaluate rows, showing an avatar image, name, tag and
 * review text.
 */
package com.obbedor.lyzs.ui.vip

import android.widget.ImageView
import com.seldeno.lib_base.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class UserEvaluateAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_user_evaluate,null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so an element that is not a UserEvaluate throws ClassCastException
        // here.
        val model = item as UserEvaluate
        loadImage(holder.getView<ImageView>(R.id.header), model.imageResId)

        holder.setText(R.id.name, model.name)
        holder.setText(R.id.tag, model.tag)
        holder.setText(R.id.content, model.content)
    }
}
