/*
 * Shows picker rows as single text labels taken from the first value of each pair. bindSelected
 * and bindNormal set fixed text, size and color, while applyScrollOffset blends color and size
 * between the two states by a fraction. The sizes and colors are public fields that callers set
 * before binding.
 */
package com.obbedor.lyzs.widget.picker

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obbedor.lyzs.R

open class PickerStringAdapter: PickerBaseAdapter<Pair<String, Int>,PickerStringAdapter.ViewHolder>() {

    /**
     * Sizes are applied in pixels; both stay 0 until a caller sets them.
     */
    var normalTextSize = 0
    var selectedTextSize = 0
    var normalTextColor = Color.BLACK
    var selectedTextColor = Color.BLACK

    class ViewHolder(view: View): PickerBaseAdapter.ViewHolder(view)

    override fun newViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.picker_string, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Offset 0 gives the normal look and 1 gives the selected look; adding 0.5 rounds each
     * channel, so alpha going from 0 to 255 at offset 0.5 gives 128.
     */
    override fun applyScrollOffset(holder: ViewHolder, data: Pair<String, Int>, offset: Float) {
        val textView = holder.itemView.findViewById<TextView>(R.id.tv_text) ?: return
        // interpolate each color channel between the normal and the selected color
        val startColor = normalTextColor
        val endColor = selectedTextColor
        val startAlpha = Color.alpha(startColor)
        val startRed = Color.red(startColor)
        val startBlue = Color.blue(startColor)
        val startGreen = Color.green(startColor)
        val endAlpha = Color.alpha(endColor)
        val endRed = Color.red(endColor)
        val endBlue = Color.blue(endColor)
        textView.setTextColor(
            Color.argb(
                ((endAlpha - startAlpha) * offset + 0.5 + startAlpha).toInt(),
                ((endRed - startRed) * offset + 0.5 + startRed).toInt(),
                ((Color.green(endColor) - startGreen) * offset + 0.5 + startGreen).toInt(),
                ((endBlue - startBlue) * offset + 0.5 + startBlue).toInt()
            )
        )
        ((selectedTextSize - normalTextSize) * offset + normalTextSize).toInt().apply {
            // Calls setTextSize only when the whole-pixel size differs from the current one, so
            // repeated scroll callbacks do not reapply the same size.
            if (this != textView.textSize.toInt()) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.toFloat())
            }
        }
    }

    /**
     * Only the pair's first value is shown; the second is not read here.
     */
    override fun bindSelected(holder: ViewHolder, data: Pair<String, Int>) {
        val textView = holder.itemView.findViewById<TextView>(R.id.tv_text) ?: return
        textView.text = data.first
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTextSize.toFloat())
        textView.setTextColor(this.selectedTextColor)
    }



    override fun bindNormal(holder: ViewHolder, data: Pair<String, Int>) {
        val textView = holder.itemView.findViewById<TextView>(R.id.tv_text) ?: return
        textView.text = data.first
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.normalTextSize.toFloat())
        textView.setTextColor(this.normalTextColor)
    }

}
