/*
 * Binds each EmojiResData into an EmoticonItemLayout row, passing its title and theme images.
 */
package com.obbedor.lyzs.ui.emoticon

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import com.obbedor.lyzs.data.bean.EmojiResData

class EmoticonItemAdapter : BaseQuickAdapter<EmojiResData, BaseViewHolder>(2131427452) {

    override fun convert(holder: BaseViewHolder, item: EmojiResData) {
        val v=holder.getView<EmoticonItemLayout>(R.id.box)
        // A null title or themeList becomes an empty string or list, so bindData never receives
        // null.
        v.bindData(item.title?:"",item.themeList?:ArrayList())
    }
}
