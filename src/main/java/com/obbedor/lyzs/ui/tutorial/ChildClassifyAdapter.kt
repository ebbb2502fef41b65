/*
 * A single-selection list of ArticleCategory items. convert highlights the row at selectedPosition
 * with a background that depends on gender and makes every other row transparent. selectPosition
 * moves the highlight and reports the newly chosen category through onItemSelected.
 */
package com.obbedor.lyzs.ui.tutorial

import android.graphics.Color
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import config.SpeechSettings
import app.content.model.ArticleCategory

class ChildClassifyAdapter : BaseQuickAdapter<ArticleCategory, BaseViewHolder>(R.layout.item_child_classify, null) {
    /**
     * -1 means nothing is selected, because no adapter position equals it.
     */
    var selectedPosition = -1
    var selectedCode: String? = null
    
    var onItemSelected: ((ArticleCategory) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ArticleCategory) {
        holder.setText(R.id.text, item.name ?: "")
        
        if (selectedPosition == holder.adapterPosition) {

            // Gender 0 counts as not loaded, so it is read from SpUtils under GENDER. A value of 1
            // picks the woman background, and any other value picks the man background.
            if (SpeechSettings.gender == 0) SpeechSettings.gender = SpUtils.getInt("GENDER", 0)
            holder.setBackgroundResource(R.id.text, if(SpeechSettings.gender == 1)R.drawable.bg_item_child_classify_woman else R.drawable.bg_item_child_classify_man)
        } else {
            holder.setBackgroundColor(R.id.text, Color.TRANSPARENT)
        }
    }

    fun selectPosition(position: Int) {
        if (position != selectedPosition) {
            selectedPosition = position
            notifyDataSetChanged()
        }
        
        // The callback fires only for an in-range position whose code is non-empty and differs
        // from selectedCode. So calling selectPosition(2) twice invokes onItemSelected only once.
        val count = itemCount
        if (selectedPosition >= 0 && selectedPosition < count) {
            val item = getItem(selectedPosition)
            if (!item.code.isNullOrEmpty() && selectedCode != item.code) {
                selectedCode = item.code
                onItemSelected?.invoke(item)
            }
        }
    }
}
