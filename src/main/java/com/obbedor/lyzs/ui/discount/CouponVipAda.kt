/*
 * Binds VIP package rows for the coupon dialog, showing for each the struck-through list price,
 * the price after the current voucher and a saving label. The voucher field and selectedPosition
 * are set from outside. After changing them the list must be redrawn, as CouponItemClickListener
 * does with notifyDataSetChanged.
 */
package com.obbedor.lyzs.ui.discount

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import com.obbedor.lyzs.data.bean.MemberUserVoucherBean
import com.obbedor.lyzs.ui.vip.VipPackage
import util.formatPrice
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class CouponVipAda : BaseQuickAdapter<VipPackage, BaseViewHolder>(R.layout.item_coupon_vip) {
    var voucher: MemberUserVoucherBean? = null

    private val highlightColor = Color.parseColor("#F02B42")
    private val textColor = Color.parseColor("#333333")
    private val hintColor = Color.parseColor("#999999")

    /**
     * Adapter position of the highlighted row; -1 highlights none.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: VipPackage) {
        holder.getView<TextView>(R.id.i_cvp_priceTv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        val newPrice = item.currentPrice
        var discountPrice = 0f
        // Type 1 is a fixed amount in hundredths, so voucherDiscount 500 saves 5. Type 2 scales
        // with the price, so 10 on a price of 30 saves 3. Other types, or no voucher, save
        // nothing.
        val discountText = if (voucher == null) {
            ""
        } else {
            when (voucher!!.voucherType) {
                1 -> {
                    discountPrice = voucher!!.voucherDiscount / 100f
                    "立省¥${formatDiscount(discountPrice)}"
                }
                2 -> {
                    discountPrice = voucher!!.voucherDiscount * newPrice / 100f
                    "立省¥${formatDiscount(discountPrice)}"
                }
                else -> {
                    ""
                }
            }
        }
        holder.setText(R.id.i_cvp_discountTv, discountText)
        holder.setText(R.id.i_cvp_titleTv, item.name)
        // Caps the saving at the price so the shown price never goes negative; for example, a
        // saving of 5 on a price of 3 shows 0.
        val savingPrice = (if (discountPrice > newPrice) {
            newPrice
        } else {
            discountPrice
        })
        holder.setText(R.id.i_cvp_nPriceTv, (newPrice - savingPrice).formatPrice())
        holder.setText(R.id.i_cvp_priceTv, newPrice.formatPrice().plus("元"))
        // Both branches set every styled view because holders are recycled, and a row left partly
        // styled would keep a previous row's look.
        if (holder.adapterPosition == selectedPosition) {
            holder.setBackgroundResource(R.id.root, R.drawable.item_coupon_vip_select_bg)
            holder.setVisible(R.id.i_cvp_selectedLeftIv, true)
            holder.setVisible(R.id.i_cvp_selectedRightIv, true)
            holder.setTextColor(R.id.i_cvp_nPriceTv, highlightColor)
            holder.setTextColor(R.id.i_cvp_symbolTv, highlightColor)
            val selectedPriceColor = Color.parseColor("#B37D7D")
            holder.setTextColor(R.id.i_cvp_priceTv, selectedPriceColor)
            holder.setTextColor(R.id.i_cvp_discountTv, highlightColor)
        } else {
            holder.setBackgroundResource(R.id.root, R.drawable.item_coupon_vip_bg)
            holder.setVisible(R.id.i_cvp_selectedLeftIv, false)
            holder.setVisible(R.id.i_cvp_selectedRightIv, false)
            holder.setTextColor(R.id.i_cvp_nPriceTv, textColor)
            holder.setTextColor(R.id.i_cvp_symbolTv, textColor)
            holder.setTextColor(R.id.i_cvp_priceTv, hintColor)
            holder.setTextColor(R.id.i_cvp_discountTv, hintColor)
        }
    }

    /**
     * 保留两位小数（四舍五入）并去掉末尾的0
     */
    private fun formatDiscount(value: Float): String {
        // Locale.US fixes '.' as the decimal mark so BigDecimal can parse the text; for example,
        // 5.0 becomes "5.00" then "5", and 2.5 becomes "2.5".
        val nf = NumberFormat.getInstance(Locale.US)
        nf.isGroupingUsed = false
        nf.roundingMode = RoundingMode.HALF_UP
        nf.minimumIntegerDigits = 1
        nf.minimumFractionDigits = 2
        nf.maximumFractionDigits = 2
        val noZeros = BigDecimal(nf.format(value)).stripTrailingZeros()
        return noZeros.toPlainString()
    }
}
