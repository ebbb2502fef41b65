/*
 * Shows each banner item, a drawable resource id, as an image loaded through Glide.
 */
package com.obbedor.lyzs.ui.vip

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class VipBannerAdapter:BaseQuickAdapter<Any,BaseViewHolder>(R.layout.item_vip_banner) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not an Int fails this cast.
        val model = item as Int
        val icon = holder.getView<ImageView>(R.id.icon)
        Glide.with(icon.context).load(model).into(icon)
    }
}
