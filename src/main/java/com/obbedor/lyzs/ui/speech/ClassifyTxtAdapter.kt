/*
 * Binds each child TopicCategory's name into one text view and shows an empty string when the name
 * is null.
 */
package com.obbedor.lyzs.ui.speech

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kwad.sdk.R
import app.content.model.TopicCategory

class ClassifyTxtAdapter : BaseQuickAdapter<TopicCategory, BaseViewHolder>(
    2131427443
) {
    override fun convert(helper: BaseViewHolder, item: TopicCategory) {
        helper.setText(R.id.text, item.name ?: "")
    }
}
