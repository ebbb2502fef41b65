/*
 * Binds a list of image URL strings into item_image_list rows. Each row loads its string into
 * imageView with Glide and shows a placeholder until the image arrives. Each new row view gets the
 * constructor's horizontal and vertical margins when its holder is created.
 */
package com.obbedor.lyzs.ui.speech

import android.widget.ImageView
import android.view.ViewGroup
import com.seldeno.lib_base.ext.logError
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class ImageAdapter(val horizontalMargin: Int, val verticalMargin: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_list) {
    
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        Glide.with(imageView.context).load(item)
                .placeholder(R.mipmap.icon_load)
                .into(imageView)
    }
    
    /**
     * Margins are set here, once per created view, not in convert on every rebind. If the item
     * view's layout params are null or not MarginLayoutParams, the cast throws. The error is
     * logged and the holder is returned without margins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val itemView = holder.itemView
        try {
            var params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // 参数为空时改用 wrap_content 参数
            if (params is List<*> && params.isEmpty() || params is Map<*, *> && params.isEmpty()) {
                params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            itemView.layoutParams = params
        } catch (e: Throwable) {
            logError(e)
        }
        return holder
    }
    
}
