/*
 * Binds each TopicCategory as a section with a title, a remark and a nested RecyclerView of its
 * children. The first time a row binds, its nested list gets a wrapping FlexboxLayoutManager and a
 * ClassifyTxtAdapter. Later binds of a recycled row reuse both and only swap in the new children.
 * Taps on a child go to SpeechItemClickListener, which receives both the inner adapter and this
 * adapter.
 */
package com.obbedor.lyzs.ui.speech

import androidx.recyclerview.widget.RecyclerView
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.setTopMargin
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obbedor.lyzs.R
import app.content.model.TopicCategory

class ClassifyAdapter : BaseQuickAdapter<TopicCategory, BaseViewHolder>(
    2131427441
) {

    override fun convert(helper: BaseViewHolder, item: TopicCategory) {
        // The first row gets no top margin and every later row gets 16dp, so sections are spaced
        // apart while the list starts flush.
        helper.itemView.setTopMargin(
            if (helper.adapterPosition == 0) 0 else DimensionUtil.dpToPxInt(
                16
            )
        )
        item.apply {
            helper.setText(R.id.tv_title, name ?: "")
            helper.setText(R.id.tv_remark, remark ?: "")
            helper.getViewOrNull<RecyclerView>(R.id.recyclerView)?.run {
                // Null or empty children clear a reused inner adapter, so a recycled row does not
                // show the previous category's children. A row that never got a ClassifyTxtAdapter
                // is left unchanged.
                if (item.children.isNullOrEmpty()) {
                    (adapter as? ClassifyTxtAdapter)?.setList(null)
                }
                item.children?.let { list ->
                    if (list.isNotEmpty()) {
                        // a missing layout manager, or an empty list/map one, counts as empty
                        val currentManager = layoutManager
                        val managerEmpty = when (currentManager) {
                            null -> true
                            is List<*> -> currentManager.isEmpty()
                            is Map<*, *> -> currentManager.isEmpty()
                            else -> false
                        }
                        // Any manager that is not Flexbox is replaced. ROW plus WRAP lays the
                        // children out left to right and wraps them onto new lines.
                        if (managerEmpty || layoutManager !is FlexboxLayoutManager) {
                            val flexboxLayoutManager =
                                FlexboxLayoutManager(this@ClassifyAdapter.context).apply {
                                    flexDirection = FlexDirection.ROW
                                    flexWrap = FlexWrap.WRAP
                                    justifyContent = JustifyContent.FLEX_START
                                }
                            layoutManager = flexboxLayoutManager
                        }
                        val currentAdapter = adapter
                        val adapterEmpty = when (currentAdapter) {
                            null -> true
                            is List<*> -> currentAdapter.isEmpty()
                            is Map<*, *> -> currentAdapter.isEmpty()
                            else -> false
                        }
                        // A new adapter is attached only when the view lacks a ClassifyTxtAdapter.
                        // Reusing it keeps the click listener that was set once at creation.
                        if (adapterEmpty || adapter !is ClassifyTxtAdapter) {
                            val classifyTxtAdapter = ClassifyTxtAdapter()
                            classifyTxtAdapter.setOnItemClickListener(
                                SpeechItemClickListener(classifyTxtAdapter, this@ClassifyAdapter)
                            )
                            classifyTxtAdapter.setList(list)
                            adapter = classifyTxtAdapter
                        } else {
                            (adapter as ClassifyTxtAdapter).setList(item.children)
                        }
                    }
                }
            }
        }
    }
}
