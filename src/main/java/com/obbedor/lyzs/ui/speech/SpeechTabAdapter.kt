/*
 * Binds SpeechTab items into item_speech_tab rows with a title, an icon, and a hot label hidden
 * unless isHot is set.
 */
package com.obbedor.lyzs.ui.speech

import com.seldeno.lib_base.ext.dpToPxInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class SpeechTabAdapter : BaseQuickAdapter<SpeechTab, BaseViewHolder>(R.layout.item_speech_tab) {
    override fun convert(holder: BaseViewHolder, item: SpeechTab) {
        holder.setText(R.id.titleText, item.title)
        holder.setGone(R.id.hotText, !item.isHot)
        holder.setImageResource(R.id.iconView, item.iconRes)
        val itemView = holder.itemView
        // Only the first row has no left padding; the others get 8dp. It is set on every bind
        // because a recycled view keeps the padding from its previous position.
        itemView.setPadding(if (holder.adapterPosition == 0) 0 else dpToPxInt(8), itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)
    }
}
