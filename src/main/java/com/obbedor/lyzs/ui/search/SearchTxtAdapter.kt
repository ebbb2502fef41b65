/*
 * Binds search-term strings into rows and shortens long terms to their first ten characters plus
 * "...".
 */
package com.obbedor.lyzs.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kwad.sdk.R

class SearchTxtAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(2131427464) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // A 12-character term shows 10 characters and "..."; a term of exactly 10 shows whole.
        if (item.length > 10) {
            val text = item.substring(0, 10)
            helper.setText(R.id.text, "$text...")
        } else {
            helper.setText(R.id.text, item)
        }
    }
}
