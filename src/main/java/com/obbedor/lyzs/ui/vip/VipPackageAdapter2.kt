/*
 * Binds VIP package cards. Their width comes from itemWidth, and callers must set it to a positive
 * value before any card content is bound. A null item shows the layout_empty placeholder. A real
 * item shows a tag, a name, a large price with a unit and a smaller secondary price line.
 * selectedPosition chooses which card uses the brown and gold colours. isLimitedTime and
 * packageType 4 or 20 choose the tag and price layout. A stored preference switches the big and
 * small price lines between a daily price and the current price.
 */
package com.obbedor.lyzs.ui.vip

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.setBottomMargin
import com.seldeno.lib_base.ext.setViewWidth
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import util.JsonUtils

class VipPackageAdapter2 :
    BaseQuickAdapter<VipPackage?, BaseViewHolder>(R.layout.item_vip_package2) {

    private val space by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
        ).toInt()
    }
    /**
     * This is the card width in pixels. While it is 0 or less, convert skips all binding.
     */
    var itemWidth = -1
    private val vipColor by lazy { ContextCompat.getColor(context,R.color.vip_gold_color) }
    private val whiteColor by lazy { ContextCompat.getColor(context,R.color.white) }
    private val text3Color by lazy { ContextCompat.getColor(context,R.color.color_333333) }
    private val text9Color by lazy { ContextCompat.getColor(context,R.color.color_999999) }
    private val brownColor = Color.parseColor("#615031")
    private val goldColor = Color.parseColor("#AA7516")
    /**
     * This is compared with holder.adapterPosition, and a card counts as selected only if its item
     * is also non-null.
     */
    var selectedPosition = -1
    /**
     * When true, type-4 packages show the limited-time tag instead of the recommend tag.
     */
    var isLimitedTime = false

    override fun convert(holder: BaseViewHolder,item: VipPackage?) {
        // Until the width is known, the row is only invalidated and keeps whatever it showed
        // before.
        if (itemWidth <= 0) {
            holder.itemView.invalidate()
        } else {
            holder.itemView.showView()
            // With three or fewer packages each card gets the full itemWidth. With more, it gets
            // one 6dp gap less: at density 2, space is 12, so an itemWidth of 300 gives 288.
            if (data.size <= 3) {
                // Checking the measured width first avoids setting the same width again on every
                // bind.
                if (holder.itemView.measuredWidth != itemWidth) {
                    holder.itemView.setViewWidth(itemWidth)
                }
            } else {
                if (holder.itemView.measuredWidth != itemWidth - space) {
                    holder.itemView.setViewWidth(itemWidth - space)
                }
            }
            val empty = item == null
            // setGone(id, true) hides a view, so the placeholder is visible only when item is
            // null.
            holder.setGone(R.id.layout_empty,!empty)

            holder.setGone(R.id.iv_tag,empty)
            holder.setGone(R.id.tv_name,empty)
            holder.setGone(R.id.tv_price_per_day,empty)
            holder.setGone(R.id.tv_per_day,empty)
            holder.setGone(R.id.tv_original_price,empty)
            holder.setGone(R.id.tv_total_price,empty)

            // Requiring a non-null item keeps a placeholder at the selected position from looking
            // selected.
            val selected = selectedPosition == holder.adapterPosition && item != null
            holder.setEnabled(R.id.tv_month_price,selected)
            holder.setEnabled(R.id.tv_month_unit,selected)

            if (item != null) {
                val packageType = item.packageType
                // The tag is chosen in order: limited-time offer for type 4 during a promotion,
                // then the forever tag for type 20, then the recommend tag only when mostSelect is
                // true.
                if (isLimitedTime && packageType == 4) {
                    holder.setGone(R.id.iv_tag,false)
                    holder.setText(R.id.iv_tag,"限时优惠")
                } else if (packageType == 20) {
                    holder.setVisible(R.id.iv_tag,true)
                    holder.setText(R.id.iv_tag,R.string.text_forever)
                } else {
                    holder.setGone(R.id.iv_tag,!item.mostSelect)
                    holder.setText(R.id.iv_tag,R.string.text_recommend)
                }
                holder.setText(R.id.tv_name,item.name)
                val price = String.format(context.getString(R.string.vip_original_price), JsonUtils.formatPrice(item.originalPrice))
                holder.setText(R.id.tv_original_price,price)
                // The name and big price switch to brown and gold when selected. The secondary
                // lines below switch from grey to brown.
                val textColor = if (selected) brownColor else text3Color
                val priceColor = if (selected) goldColor else text3Color
                holder.setTextColor(R.id.tv_name,textColor)
                holder.setTextColor(R.id.tv_price_per_day,priceColor)
                holder.setTextColor(R.id.tv_per_day, if (selected) priceColor else text3Color)
                val textColor2 = if (selected) brownColor else text9Color
                val priceColor2 = if (selected) brownColor else text9Color
                holder.setTextColor(R.id.tv_original_price,textColor2)
                holder.setTextColor(R.id.tv_total_price,priceColor2)
                holder.getView<TextView>(R.id.tv_original_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Type-20 packages have no struck-through original price and get a larger bottom
                // margin and text size on the total line.
                holder.setGone(R.id.tv_original_price,packageType == 20)
                val totalPrice = holder.getView<TextView>(R.id.tv_total_price)
                if (packageType == 20) {
                    totalPrice.setBottomMargin(12.dpToPxInt())
                    totalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                } else {
                    totalPrice.setBottomMargin(8.dpToPxInt())
                    totalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                }
                // Reads a boolean preference under this key.
                val isDayPriceMode = SpUtils.getBoolean("love_vip_price_day_mode")
                val day = item.dayPrice
                val current = item.currentPrice
                // In day mode, the big number is the daily price with a per-day unit, and the line
                // below shows the current price. Type 20 instead shows its current price, the
                // lifetime unit and a permanent-price label.
                if (isDayPriceMode) {
                    holder.setText(R.id.tv_price_per_day, if (packageType == 20) JsonUtils.formatPrice(current) else JsonUtils.formatPrice(day))
                    holder.setText(R.id.tv_per_day, if (packageType == 20) context.getString(R.string.lifetime) else context.getString(R.string.day))
                    val totalPriceText = if (packageType == 20) context.getString(R.string.text_permanent_price) else String.format(context.getString(R.string.current_price), JsonUtils.formatPrice(current))
                    totalPrice.text = totalPriceText
                } else {
                    // Outside day mode, the big number is the current price, and the line below
                    // shows the daily price, except for type 20.
                    holder.setText(R.id.tv_price_per_day, JsonUtils.formatPrice(current))
                    holder.setText(R.id.tv_per_day, context.getString(R.string.lifetime))
                    val totalPriceText = if (packageType == 20) context.getString(R.string.text_permanent_price) else String.format(context.getString(R.string.vip_day_price), JsonUtils.formatPrice(day))
                    totalPrice.text = totalPriceText
                }
            }
        }
    }

}
