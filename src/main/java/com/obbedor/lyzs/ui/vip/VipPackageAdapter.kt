package com.obbedor.lyzs.ui.vip

import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R

class VipPackageAdapter :
    BaseQuickAdapter<VipPackage?, BaseViewHolder>(R.layout.item_vip_package) {

    /**
     * Ten dp converted to whole pixels, with toInt() dropping the fraction; at density 2.75 that
     * is 27.5, giving 27.
     */
    private val space by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        ).toInt()
    }

    var itemWidth = -1
    private val text3Color by lazy { ContextCompat.getColor(context,R.color.color_333333) }
    private val text9Color by lazy { ContextCompat.getColor(context,R.color.color_999999) }
    private val whiteColor by lazy { ContextCompat.getColor(context,R.color.white) }
    private val vipColor by lazy { ContextCompat.getColor(context,R.color.vip_gold_color) }
    /**
     * These two colours are fixed ARGB values rather than colour resources.
     */
    private val brownColor = Color.parseColor("#FFF85D5D")
    private val goldColor = Color.parseColor("#FFF02B42")

    override fun convert(holder: BaseViewHolder,item: VipPackage?) {
        holder.itemView.invalidate()

    }

}
