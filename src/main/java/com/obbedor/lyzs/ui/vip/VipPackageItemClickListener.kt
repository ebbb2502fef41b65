/*
 * Reacts to a tap on a VIP package list item. For kind 0 the host is a VipPackageActivity, and the
 * tapped position is stored in the adapter's itemWidth field as the selected index. The pay
 * channel rows, auto-renew tip, agreement checkbox, clickable agreement text and buy button label
 * are then rebuilt from that package. Any other kind casts the host to VipPackageActivity2 and
 * hands the position to its selectPackage.
 */
package com.obbedor.lyzs.ui.vip

import android.view.View
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.R
import com.seldeno.lib_browser.WebActivity
import span.SpannableUtils
import vip.BuyVipReqData

class VipPackageItemClickListener(private val host: BaseVMBActivity<*, *>, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                host as VipPackageActivity
                // itemWidth holds the selected position here; the adapter is refreshed only when
                // the selection changes, so tapping the already selected item redraws nothing.
                if (position != host.vipAda.itemWidth) {
                    host.vipAda.itemWidth = position
                    host.vipAda.notifyDataSetChanged()
                }
                // -1 means nothing is selected; an empty list or no selection skips all the UI
                // updates below.
                if (host.vipAda.data.size > 0 && host.vipAda.itemWidth != -1) {
                    val item = host.vipAda.getItem(
                        host.vipAda.itemWidth
                    ) as VipPackage?
                    if (item != null) {
                        val autoRenewalText = host.getString(R.string.auto_renewal_txt)
                        val agreementFormat: String
                        // Package type 20 is Alipay only, so the channel is forced to Alipay and
                        // the WeChat row and its divider are hidden.
                        if (item.packageType == 20) {
                            // 该套餐只支持支付宝
                            host.selectedPosition = BuyVipReqData.PAYMENT_CHANNEL_ALI
                            // Sets the two check icons to match selectedPosition, which here marks
                            // Alipay as selected.
                            when (host.selectedPosition) {
                                BuyVipReqData.PAYMENT_CHANNEL_WX -> {
                                    host.mBinding.wechatPayCheck.setImageResource(R.mipmap.icon_membership_select)
                                    host.mBinding.aliPayCheck.setImageResource(R.mipmap.icon_membership_unselect)
                                }
                                BuyVipReqData.PAYMENT_CHANNEL_ALI -> {
                                    host.mBinding.wechatPayCheck.setImageResource(R.mipmap.icon_membership_unselect)
                                    host.mBinding.aliPayCheck.setImageResource(R.mipmap.icon_membership_select)
                                }
                                else -> {
                                    host.mBinding.wechatPayCheck.setImageResource(R.mipmap.icon_membership_unselect)
                                    host.mBinding.aliPayCheck.setImageResource(R.mipmap.icon_membership_unselect)
                                }
                            }
                            host.mBinding.wechatPayLayout.hideView()
                            host.mBinding.payLine.hideView()
                            // When this switch read from SpUtils is false, the package remark is
                            // shown as the auto-renewal tip; when it is true, the tip is made
                            // invisible.
                            if (!SpUtils.getBoolean("love_show_zdxf_wbts_switch")) {
                                host.mBinding.tvAutoDayTips.text = item.remark
                                host.mBinding.tvAutoDayTips.showView()
                            } else {
                                host.mBinding.tvAutoDayTips.makeInvisible()
                            }
                            // This switch picks the agreement format string and decides whether
                            // the agreement checkbox row is visible.
                            if (SpUtils.getBoolean("love_vip_autorenew_page_switch")) {
                                agreementFormat = host.getString(R.string.member_agreement_content3)
                                host.mBinding.checkBoxLay.makeInvisible()
                            } else {
                                agreementFormat = host.getString(R.string.member_agreement_content)
                                host.mBinding.checkBoxLay.showView()
                            }
                        } else {
                            // Other package types show both channels, use a third agreement format
                            // and hide both the auto-renew tip and the checkbox row.
                            host.mBinding.wechatPayLayout.showView()
                            host.mBinding.payLine.showView()
                            agreementFormat = host.getString(R.string.member_agreement_content2)
                            host.mBinding.tvAutoDayTips.makeInvisible()
                            host.mBinding.checkBoxLay.makeInvisible()
                        }
                        val memberAgreementText = host.memberAgreementTxt
                        // The auto-renewal title is the first format argument and the member
                        // agreement title is the second, so each format string's placeholders
                        // receive them in that order.
                        val agreementText = String.format(
                            agreementFormat,
                            autoRenewalText,
                            memberAgreementText
                        )
                        // Each paired text gets a click action that opens its own agreement page
                        // in WebActivity.
                        host.mBinding.tvAgreement.text = SpannableUtils.buildSpannable(
                            agreementText,
                            ContextCompat.getColor(host, R.color.color_999999),
                            listOf(
                                Pair(autoRenewalText) { _: String ->
                                    WebActivity.WebLauncher.startAutoRenewal(host)
                                },
                                Pair(memberAgreementText) { _: String ->
                                    WebActivity.WebLauncher.startMemberService(host)
                                }
                            ),
                            true
                        )
                    }
                    // A package of type 4 labels the button as permanent use; any other package,
                    // or a null item, gets a renew or buy label.
                    val selectedPackage = if (host.vipAda.itemWidth == -1) {
                        null
                    } else {
                        host.vipAda.getItem(host.vipAda.itemWidth) as VipPackage?
                    }
                    if (selectedPackage != null && selectedPackage.packageType == 4) {
                        host.mBinding.buyButton.text = "永久使用"
                    } else {
                        // 已是会员或有过期时间时显示续费
                        val isRenewal = UserDataController.currentUser?.vipStatus == 1 ||
                            (UserDataController.currentUser?.vipExpireTime != null &&
                                UserDataController.currentUser?.vipExpireTime != 0L)
                        // Renewal applies when the user is an active VIP (vipStatus 1) or has a
                        // non-null, non-zero expire time; with no current user both checks are
                        // false, so the button reads purchase.
                        if (isRenewal) {
                            host.mBinding.buyButton.text = host.getString(R.string.now_renewal)
                        } else {
                            host.mBinding.buyButton.text = host.getString(R.string.now_purchase)
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 delegates the whole selection to VipPackageActivity2;
                // the cast throws for any other host type.
                host as VipPackageActivity2
                host.selectPackage(position)
            }
        }
    }
}
