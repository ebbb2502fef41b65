/*
 * Binds the bottom tabs: each tab gets a third of the RecyclerView's width, a label, an icon and a
 * text color picked by selection and gender. Items stay invisible until onAttachedToRecyclerView
 * has measured the width and rebound all rows. MainAc sets selectedPosition and calls
 * notifyDataSetChanged to restyle the tabs.
 */
package com.obbedor.lyzs.ui.main

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.setViewWidth
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import g1.ApkFileReader

class TabAdapter : BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_main_tab) {
    /**
     * Stays 0 until the posted measurement in onAttachedToRecyclerView runs.
     */
    private var tabWidth: Int = 0
    /**
     * -1 means no tab is selected yet. MainAc.selectTab writes this field.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: TabItem) {
        // Before the width is known, the row is made invisible rather than bound, so unsized tabs
        // are never shown.
        if (tabWidth <= 0) {
            holder.itemView.makeInvisible()
        } else {
            holder.itemView.showView()
            if (holder.itemView.measuredWidth != tabWidth) {
                setViewWidth(tabWidth, holder.itemView)
            }
            holder.setText(R.id.nameTv, item.name)
            holder.setImageResource(
                R.id.icon,
                if (selectedPosition == holder.adapterPosition) {
                    item.selectResId
                } else {
                    item.unSelectResId
                }
            )
            // Selected text follows gender: 1 uses man_color, anything else woman_color;
            // unselected is black.
            val color = if (selectedPosition == holder.adapterPosition) {
                val context = this.context
                // Same unset-gender fallback as MainAc, reading the stored "GENDER" when the value
                // is 0.
                if (ApkFileReader.gender == 0) {
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                ContextCompat.getColor(
                    context,
                    if (ApkFileReader.gender == 1) {
                        R.color.man_color
                    } else {
                        R.color.woman_color
                    }
                )
            } else {
                Color.BLACK
            }
            holder.setTextColor(R.id.nameTv, color)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The post runs after layout, when measuredWidth is known; for example, a width of 1080
        // gives 360 per tab. The following rebind then reveals and sizes every row.
        recyclerView.post {
            tabWidth = recyclerView.measuredWidth / 3
            notifyDataSetChanged() // 刷新宽度
        }
    }

}
