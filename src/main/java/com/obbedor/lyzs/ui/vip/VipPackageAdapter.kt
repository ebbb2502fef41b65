/*
 * Binds each VIP package row to its name, current price and struck-through original price.
 * Whichever row's adapter position matches itemWidth is drawn in the highlight colours; every
 * other row uses grey text.
 */
package com.obbedor.lyzs.ui.vip

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import util.JsonUtils

class VipPackageAdapter :
    BaseQuickAdapter<VipPackage?, BaseViewHolder>(R.layout.item_vip_package) {

    private val space by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * The default of -1 matches no adapter position, so no row is highlighted until it is set.
     */
    var itemWidth = -1
    private val text3Color by lazy { ContextCompat.getColor(context,R.color.color_333333) }
    private val text9Color by lazy { ContextCompat.getColor(context,R.color.color_999999) }
    private val whiteColor by lazy { ContextCompat.getColor(context,R.color.white) }
    private val vipColor by lazy { ContextCompat.getColor(context,R.color.vip_gold_color) }
    /**
     * These are fixed ARGB colours for a selected row. They are parsed once per adapter instead of
     * being read from resources.
     */
    private val brownColor = Color.parseColor("#FFF85D5D")
    private val goldColor = Color.parseColor("#FFF02B42")

    /**
     * A null item still binds its row, but with empty strings, so the row shows blank text.
     */
    override fun convert(holder: BaseViewHolder,item: VipPackage?) {
        holder.itemView.invalidate()
        // itemWidth holds the selected position (see VipPackageItemClickListener).
        val selected = item != null && holder.adapterPosition == itemWidth
        holder.setText(R.id.tv_name, item?.name ?: "")
        holder.setText(R.id.tv_price, item?.let { JsonUtils.formatPrice(it.currentPrice) } ?: "")
        holder.setText(R.id.tv_original_price, item?.let { String.format(context.getString(R.string.vip_original_price), JsonUtils.formatPrice(it.originalPrice)) } ?: "")
        // Assigning the flags replaces any existing paint flags. Only strike-through and
        // anti-aliasing stay set.
        holder.getView<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.setTextColor(R.id.tv_name, if (selected) brownColor else text3Color)
        holder.setTextColor(R.id.tv_price, if (selected) goldColor else text3Color)
        holder.setTextColor(R.id.tv_original_price, text9Color)
    }

}
