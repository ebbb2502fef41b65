/*
 * Backs a wheel-style picker list whose rows are drawn as normal or selected by a subclass. In
 * non-circular mode, rebuildDisplayItems surrounds items with paddingCount null slots at each end,
 * and toDataPosition turns an adapter position back into a data index. In circular mode the
 * adapter reports a very large count and reduces each position modulo items.size. Binding compares
 * that data index with selectedPosition to choose bindSelected or bindNormal. The RecyclerView
 * reference is held only between attach and detach, so refreshItem can look up on-screen holders.
 */
package com.obbedor.lyzs.widget.picker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.setViewHeight
import com.seldeno.lib_base.ext.setViewWidth
import com.seldeno.lib_base.ext.showView

abstract class PickerBaseAdapter<T: Any,VH : PickerBaseAdapter.ViewHolder>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of null placeholders at each end in non-circular mode; a change only shows after
     * rebuildDisplayItems.
     */
    open var paddingCount: Int = 2
    open var items: MutableList<T> = mutableListOf()
    val displayItems = mutableListOf<T?>()
    /**
     * A data index into items, as returned by toDataPosition, not an adapter position.
     */
    var selectedPosition:Int = RecyclerView.NO_POSITION
    var circular:Boolean = false
    /**
     * Applied as every row's height in onBindViewHolder.
     */
    var itemPadding = 0
    var recyclerView: RecyclerView? = null

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    abstract fun newViewHolder(parent:ViewGroup): VH

    abstract fun applyScrollOffset(holder: VH, data: T, offset: Float)

    abstract fun bindSelected(holder: VH, data: T)

    abstract fun bindNormal(holder: VH, data: T)

    /**
     * For a non-circular list with paddingCount 2 and 3 items, position 3 maps to 1, while
     * positions 0, 1, 5 and 6 are padding and map to NO_POSITION; in circular mode the position is
     * returned unchanged, already reduced by the caller.
     */
    fun toDataPosition(position:Int):Int {
        var ret = position
        if(!circular) {
            ret -= paddingCount
            if (ret < 0 || ret >= items.size) ret = RecyclerView.NO_POSITION
        }
        return ret
    }

    @Suppress("UNCHECKED_CAST")
    fun findViewHolder(positionInAdapter: Int): VH? {
        if (recyclerView == null) return null
        val view = recyclerView?.layoutManager?.findViewByPosition(positionInAdapter) ?: return null
        if (recyclerView == null) return null
        return recyclerView?.getChildViewHolder(view) as VH
    }

    /**
     * Marks the row at this adapter position as selected and rebinds only that row; nothing
     * happens if its view is not on screen.
     */
    fun refreshItem(positionInAdapter: Int) {
        val holder = findViewHolder(positionInAdapter) ?: return
        val pdx = if (circular) positionInAdapter % items.size else positionInAdapter
        val data = displayItems[pdx]
        val position = toDataPosition(pdx)
        if (data != null && position >= 0) {
            selectedPosition = position
            bindSelected(holder, data)
        }
    }

    /**
     * Must run after items, circular or paddingCount change; for example, items [a, b, c] with
     * paddingCount 2 become [null, null, a, b, c, null, null].
     */
    fun rebuildDisplayItems() {
        displayItems.clear()
        if (circular) {
            displayItems.addAll(items)
        } else {
            displayItems.addAll(items)
            repeat(paddingCount) {
                displayItems.add(0, null)
                displayItems.add(displayItems.size, null)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView)
        setViewHeight(itemPadding, holder.itemView)
        // In circular mode, position 7 with 3 items reads displayItems[1].
        val pdx = if (circular) position % items.size else position
        val data = displayItems[pdx]
        val pos = toDataPosition(pdx)
        // Padding slots, empty List or Map data and positions outside the data range are hidden
        // instead of bound.
        if (data != null &&
            when (data) {
                is List<*> -> data.isNotEmpty()
                is Map<*, *> -> data.isNotEmpty()
                else -> true
            } && pos >= 0
        ) {
            holder.itemView.showView()
            if (selectedPosition == pos) {
                bindSelected(holder, data)
            } else {
                bindNormal(holder, data)
            }
        } else {
            holder.itemView.makeInvisible()
        }
    }

    /**
     * With 3 items, Int.MAX_VALUE / 3 is 715827882, so the count is 2147483646.
     */
    override fun getItemCount(): Int {
        return if (circular) {
            // circular mode: the largest multiple of the data size that fits in an Int
            val default = Int.MAX_VALUE / items.size
            items.size * default
        } else {
            displayItems.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return newViewHolder(parent)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

}
