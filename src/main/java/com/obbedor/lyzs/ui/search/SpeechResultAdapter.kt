/*
 * Shows search results in two row kinds, chosen by each SearchTopic's type. Type 0 is a lock row
 * with an image and a randomized unlock count. Type 1 hands the whole topic to a SpeechInfoView.
 * TypeProvider maps a position to its topic's type, and the init block registers one layout for
 * each of the two types. Child clicks on iv_edit are enabled so that a child-click listener set
 * elsewhere receives them.
 */
package com.obbedor.lyzs.ui.search

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.ext.loadImage
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import com.obbedor.lyzs.widget.speech.SpeechInfoView
import common.ApkFileReader
import kotlin.random.Random
import kotlin.random.nextInt
import app.content.model.SearchTopic

class SpeechResultAdapter : BaseDelegateMultiAdapter<SearchTopic, BaseViewHolder>(null) {

    init {
        val mProvider = TypeProvider()
        setMultiTypeDelegate(mProvider)

        mProvider.addItemType(0, 2131427466)
        mProvider.addItemType(1, 2131427468)

        addChildClickViewIds(R.id.iv_edit)
    }

    override fun convert(helper: BaseViewHolder, item: SearchTopic) {
        when (helper.itemViewType) {
            0 -> {
                helper.getView<ImageView>(R.id.iv_lock)?.apply {
                    loadImage(2131558610)
                }
                helper.getView<TextView>(R.id.tv_content)?.apply {
                    // IntRange includes both ends, so quantity is between 2000 and 20000. It is
                    // drawn again each time the row binds, so the number changes when the row
                    // scrolls back in.
                    val quantity = Random.nextInt(IntRange(2000, 20000)).toString()
                    // unlock_number is used as a format string with quantity as its only argument.
                    val content = String.format(
                        this@SpeechResultAdapter.context.getString(R.string.unlock_number),
                        quantity
                    )
                    val highlightColor =
                        ContextCompat.getColor(this@SpeechResultAdapter.context, 2131034696)
                    // The same quantity string is passed as the text to mark in highlightColor;
                    // the null second value is passed through as is.
                    val highlights = ArrayList<Pair<String, Any?>>()
                    highlights.add(Pair(quantity, null))
                    text = ApkFileReader.highlightText(content, highlightColor, highlights)
                }
            }
            1 -> {
                // getViewOrNull means a layout without speechInfoView binds nothing instead of
                // throwing.
                helper.getViewOrNull<SpeechInfoView>(R.id.speechInfoView)?.setData(item)
            }
        }
    }

    class TypeProvider : BaseMultiTypeDelegate<SearchTopic>() {
        override fun getItemType(data: List<SearchTopic>, position: Int): Int {
            return data[position].type
        }
    }
}
