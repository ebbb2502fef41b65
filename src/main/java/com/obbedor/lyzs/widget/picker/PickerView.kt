package com.obbedor.lyzs.widget.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obbedor.lyzs.R
import com.seldeno.lib_base.ext.dpToPxInt
import kotlin.math.abs
import kotlin.math.min

/**
 * A wheel picker: a vertical list of (label, value) rows that snaps the row in the middle, which
 * is the selected one. The pv_* attributes set the row height, the number of visible rows, the
 * text sizes and colours, the split lines around the middle row, the masking and looping.
 */
class PickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val pickerAdapter = PickerStringAdapter()
    private val linearLayoutManager = LinearLayoutManager(context)
    private val snapHelper = LinearSnapHelper()
    private var itemHeight = 40.dpToPxInt()
    private var visibleCount = 5
    private var splitLine = false
    private var masking = false
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint()
    private var positionChange: (() -> Unit)? = null
    private var lastCenter = NO_POSITION

    init {
        var loop = false
        context.obtainStyledAttributes(attrs, R.styleable.PickerView).run {
            loop = getBoolean(R.styleable.PickerView_pv_is_loop, false)
            masking = getBoolean(R.styleable.PickerView_pv_is_masking, false)
            splitLine = getBoolean(R.styleable.PickerView_pv_is_split_line, false)
            itemHeight = getDimensionPixelSize(R.styleable.PickerView_pv_item_height, itemHeight)
            maskPaint.color = getColor(R.styleable.PickerView_pv_masking_color, 0x99FFFFFF.toInt())
            pickerAdapter.selectedTextColor = getColor(R.styleable.PickerView_pv_select_text_color, Color.BLACK)
            pickerAdapter.selectedTextSize = getDimensionPixelSize(R.styleable.PickerView_pv_select_text_size, 18.dpToPxInt())
            linePaint.color = getColor(R.styleable.PickerView_pv_split_line_color, Color.LTGRAY)
            linePaint.strokeWidth = getDimension(R.styleable.PickerView_pv_split_line_height, 1f)
            pickerAdapter.normalTextColor = getColor(R.styleable.PickerView_pv_unselect_text_color, Color.GRAY)
            pickerAdapter.normalTextSize = getDimensionPixelSize(R.styleable.PickerView_pv_unselect_text_size, 15.dpToPxInt())
            // An even count has no middle row, so it is rounded up to the next odd one.
            visibleCount = getInt(R.styleable.PickerView_pv_visible_item_number, 5) or 1
            recycle()
        }
        pickerAdapter.circular = loop
        pickerAdapter.paddingCount = visibleCount / 2
        pickerAdapter.itemPadding = itemHeight
        layoutManager = linearLayoutManager
        adapter = pickerAdapter
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyOffsets()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) onCenterSettled()
            }
        })
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight * visibleCount, MeasureSpec.EXACTLY))
    }

    fun setSelectTextColor(color: Int) {
        pickerAdapter.selectedTextColor = color
        pickerAdapter.notifyDataSetChanged()
    }

    /** Replaces the rows; the first row becomes the selected one. */
    fun setTextList(list: List<Pair<String, Int>>) {
        pickerAdapter.items = list.toMutableList()
        pickerAdapter.rebuildDisplayItems()
        pickerAdapter.selectedPosition = if (list.isEmpty()) NO_POSITION else 0
        pickerAdapter.notifyDataSetChanged()
        lastCenter = NO_POSITION
        scrollToPosition(0)
    }

    fun getDataCount(): Int = pickerAdapter.items.size

    fun setPositionChange(action: () -> Unit) {
        positionChange = action
    }

    /** The row in the middle, or null while the list is empty. */
    fun getCenterItem(): Pair<String, Int>? {
        val items = pickerAdapter.items
        if (items.isEmpty()) return null
        val index = pickerAdapter.selectedPosition
        return if (index in items.indices) items[index] else null
    }

    /** Brings data row [position] to the middle and selects it; a position out of range is ignored. */
    override fun scrollToPosition(position: Int) {
        val size = pickerAdapter.items.size
        if (position < 0 || position >= size) return
        // The top row shown is the one visibleCount / 2 rows above the selected one; with padding
        // that is adapter position [position].
        val top = if (pickerAdapter.circular) {
            val middle = pickerAdapter.itemCount / 2
            middle - middle % size + position - pickerAdapter.paddingCount
        } else position
        linearLayoutManager.scrollToPositionWithOffset(top, 0)
        pickerAdapter.selectedPosition = position
        pickerAdapter.notifyDataSetChanged()
        lastCenter = position
        post { applyOffsets() }
    }

    private fun centerAdapterPosition(): Int {
        val view = snapHelper.findSnapView(linearLayoutManager) ?: return NO_POSITION
        return getChildAdapterPosition(view)
    }

    private fun onCenterSettled() {
        val adapterPosition = centerAdapterPosition()
        if (adapterPosition == NO_POSITION || pickerAdapter.items.isEmpty()) return
        val index = if (pickerAdapter.circular) adapterPosition % pickerAdapter.items.size
        else pickerAdapter.toDataPosition(adapterPosition)
        if (index == NO_POSITION) return
        pickerAdapter.selectedPosition = index
        pickerAdapter.refreshItem(adapterPosition)
        if (index != lastCenter) {
            lastCenter = index
            pickerAdapter.notifyDataSetChanged()
            positionChange?.invoke()
        }
    }

    /** Blends each visible row between the normal and the selected look by its distance from the middle. */
    @Suppress("UNCHECKED_CAST")
    private fun applyOffsets() {
        val center = height / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val holder = getChildViewHolder(child) as? PickerStringAdapter.ViewHolder ?: continue
            val position = holder.adapterPosition
            if (position == NO_POSITION || pickerAdapter.items.isEmpty()) continue
            val pdx = if (pickerAdapter.circular) position % pickerAdapter.items.size else position
            val data = pickerAdapter.displayItems.getOrNull(pdx) ?: continue
            val distance = abs((child.top + child.bottom) / 2f - center)
            pickerAdapter.applyScrollOffset(holder, data, 1f - min(1f, distance / itemHeight))
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val top = (height - itemHeight) / 2f
        val bottom = top + itemHeight
        if (masking) {
            canvas.drawRect(0f, 0f, width.toFloat(), top, maskPaint)
            canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), maskPaint)
        }
        if (splitLine) {
            canvas.drawLine(0f, top, width.toFloat(), top, linePaint)
            canvas.drawLine(0f, bottom, width.toFloat(), bottom, linePaint)
        }
    }
}
