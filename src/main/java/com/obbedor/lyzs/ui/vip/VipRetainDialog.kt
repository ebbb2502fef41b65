/*
 * Shows a retention dialog with two prices, a WeChat/Alipay choice and a buy button. initView
 * wires the clickable views to RetainDialogPayClickListener and RetainDialogButtonListener. These
 * listeners write payChannel and call updatePayChannelIcons, then fire onPayChannelSelected or
 * onDismissCallback. payChannel starts as WeChat, so initView draws the icons once before any
 * click.
 */
package com.obbedor.lyzs.ui.vip

import android.content.Context
import android.os.Bundle
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogVipRetainBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import vip.BuyVipReqData

/**
 * 会员挽留弹窗
 *
 * 功能：
 * 1. 显示会员原价和当前价格
 * 2. 支持微信/支付宝选择
 * 3. 点击立即购买回调选中的支付方式并关闭弹窗
 * 4. 关闭按钮关闭弹窗
 *
 * @param context 上下文
 * @param originalPrice 会员原价
 * @param currentPrice 当前价格
 */
class VipRetainDialog(
    context: Context,
    private val originalPrice: Float,
    private val currentPrice: Float
) : BaseDialog<DialogVipRetainBinding>(context, R.layout.dialog_vip_retain) {
    
    // 选中的支付方式（默认微信支付）
    var payChannel = BuyVipReqData.PAYMENT_CHANNEL_WX
    
    // 支付选择回调（参数为支付方式）
    var onPayChannelSelected: ((Int) -> Unit)? = null

    // 关闭弹窗的回调
    var onDismissCallback: (() -> Unit)? = null
    
    /**
     * The listeners only change payChannel and call back, so the callbacks must be set before a
     * click to take effect; a null callback is skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 关闭按钮点击事件
        mBinding.badgeImage.setOnClickListener(RetainDialogPayClickListener(this, 0))

        // 更新支付方式图标
        updatePayChannelIcons()

        // 微信支付选项点击事件
        mBinding.firstOptionContainer.setOnClickListener(RetainDialogButtonListener(this, 0))

        // 支付宝选项点击事件
        mBinding.titleText.setOnClickListener(RetainDialogPayClickListener(this, 1))

        // 立即购买按钮点击事件
        mBinding.secondOptionContainer.setOnClickListener(RetainDialogButtonListener(this, 1))

        // 设置价格（不带¥符号）
        mBinding.priceText.text = "${originalPrice}"
        
        // 设置优惠信息
        val discount = currentPrice - originalPrice

        // 保持两位小数
        val formatter = NumberFormat.getInstance(Locale.US).apply {
            // Turning grouping off and using Locale.US keep a plain dotted decimal, which the
            // BigDecimal below can parse.
            isGroupingUsed = false
            roundingMode = RoundingMode.HALF_UP
            minimumIntegerDigits = 1
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        // The discount is currentPrice minus originalPrice, so it turns negative when currentPrice
        // is lower, and the minus sign stays in the text.
        val formattedPrice = formatter.format(discount.toDouble())
        
        // 使用BigDecimal去除尾部的0
        val discountText = BigDecimal(formattedPrice).stripTrailingZeros().toPlainString()
        // For example, 30.0 formats to "30.00" and is shown as "30", and 12.5 becomes "12.50" and
        // then "12.5".
        mBinding.descriptionText.text = "$discountText"
    }

    /**
     * 更新支付方式图标显示
     */
    fun updatePayChannelIcons() {
        // Any channel other than WeChat checks the second icon, so the two icons always show
        // exactly one selection.
        if (payChannel == BuyVipReqData.PAYMENT_CHANNEL_WX) {
            mBinding.crownImage.setImageResource(R.mipmap.cb_dialog_retain_check)
            mBinding.closeImage.setImageResource(R.mipmap.cb_dialog_retain_uncheck)
        } else {
            mBinding.crownImage.setImageResource(R.mipmap.cb_dialog_retain_uncheck)
            mBinding.closeImage.setImageResource(R.mipmap.cb_dialog_retain_check)
        }
    }

    override fun onStart() {
        // The show event is logged on every onStart, so showing the dialog again logs again. It is
        // skipped when mContext is null.
        super.onStart()

        AnalyticsUtil.mContext?.let {
            logError("love_hyzx_retention_popup_show", "EVENT_ID")
            MobclickAgent.onEvent(it, "love_hyzx_retention_popup_show")
        }
    }
}
