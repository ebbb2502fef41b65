/*
 * Binds a list of ColorType items of three view types (1, 2 and 3) and marks the item at
 * selectedPosition. Types 1 and 2 only swap the background of R.id.content between a selected
 * border and a plain rounded white one. Type 3 paints R.id.color_view with a GradientDrawable
 * built from the item's color text and shows or clears a check mark. The constructor's type sets
 * the corner radius and which check resource is used. A gender value cached in
 * ApkFileReader.gender picks between the man and woman variants of the highlight resources.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

import g1.ApkFileReader

class ColorImageAdapter(val type: Int) : BaseMultiItemQuickAdapter<ColorType, BaseViewHolder>(null) {
    /**
     * The radius is converted to pixels only on first access: 4dp when type is 1, 16dp for any
     * other type.
     */
    private val radius: Lazy<Float> = lazy {
        DimensionUtil.dpToPx(
            if (type == 1)
                4
            else 16
        )
    }
    private val strokeColor: Int = Color.parseColor("#E7E7E7")
    private val strokeWidth: Int = DimensionUtil.dpToPxInt(1)
    /**
     * Starts at 0, so the first item is marked at first. A new value only shows once the affected
     * rows are bound again.
     */
    var selectedPosition: Int = 0

    init {
        // These view-type numbers match the ColorType.type values that convert checks.
        addItemType(1, R.layout.item_color_image_def)
        addItemType(2, R.layout.item_color_image_image)
        addItemType(3, R.layout.item_color_image_color)
    }

    override fun convert(holder: BaseViewHolder, item: ColorType) {
        if (item.type == 1 || item.type == 2) {
            if (selectedPosition == holder.adapterPosition) {
                // Gender is read lazily from preferences on first use
                if (ApkFileReader.gender == 0) {
                    // Because 0 means "not yet read", this is read again on every bind for as long
                    // as the stored value is also 0, which is the default.
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                // A gender of 1 selects the man border. Any other value, including 0, selects the
                // woman border.
                holder.setBackgroundResource(
                    R.id.content, if (ApkFileReader.gender == 1)
                        R.drawable.bg_select_border_man
                    else
                        R.drawable.bg_select_border_woman
                )
            } else {
                holder.setBackgroundResource(
                    R.id.content,
                    R.drawable.bg_round_white
                )
            }
        } else if (item.type == 3) {
            val color = holder.getView<View>(R.id.color_view)
            val radiusPx = this.radius.value
            val itemBorder = item.border
            val itemText = item.text
            // Both branches build the same rounded fill. Only a bordered item also gets a 1dp
            // #E7E7E7 outline.
            if (itemBorder) {
                // Color.parseColor throws IllegalArgumentException if the text is not a color
                // string such as "#FF8800", so every type 3 item needs a parseable text.
                val colorInt = Color.parseColor(itemText)
                val background = GradientDrawable()
                if (radiusPx > 0) {
                    // The array holds eight values, an x/y radius pair for each corner, so all
                    // four corners are rounded equally.
                    background.cornerRadii =
                        floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx)
                }
                // A parsed value of 0 (for example "#00000000") leaves the drawable with no fill
                // color set.
                if (colorInt != 0) {
                    background.setColor(colorInt)
                }
                if (strokeColor != 0 && strokeWidth > 0) {
                    background.setStroke(strokeWidth, strokeColor, 0.0f, 0.0f)
                }
                color.background = background
            } else {
                val colorInt = Color.parseColor(itemText)
                val background = GradientDrawable()
                if (radiusPx > 0) {
                    background.cornerRadii =
                        floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx)
                }
                if (colorInt != 0) {
                    background.setColor(colorInt)
                }
                color.background = background
            }
            if (selectedPosition == holder.adapterPosition) {
                if (ApkFileReader.gender == 0) {
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                // A type of 1 uses a top-right tick mipmap. Other types use a border drawable. In
                // both cases a gender of 1 picks the man variant.
                val resId = if (type == 1)
                    if (ApkFileReader.gender == 1)
                        R.mipmap.icon_select_right_top_man
                    else
                        R.mipmap.icon_select_right_top
                else
                    if (ApkFileReader.gender == 1)
                        R.drawable.bg_select_border2_man
                    else
                        R.drawable.bg_select_border2_woman
                holder.setBackgroundResource(R.id.check_icon, resId)
            } else {
                // Recycled holders may still carry a previous selection's background, so
                // unselected rows clear it explicitly.
                holder.setBackgroundColor(R.id.check_icon, Color.TRANSPARENT)
            }
        }
    }
}
