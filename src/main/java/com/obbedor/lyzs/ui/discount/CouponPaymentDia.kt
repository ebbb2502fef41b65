package com.obbedor.lyzs.ui.discount

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import anim.HeartbeatAnimationListener
import app.wechat.result.WxAuthResult
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.collectMain
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.launchOnBackground
import com.seldeno.lib_base.ext.launchOnMain
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.runOnMain
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.seldeno.lib_userdata.login.LoginDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DiaCouponPaymentBinding
import com.obbedor.lyzs.ui.vip.VipPackage
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.ContextHolder
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pay.PayResultEvent
import vip.BuyVipReqData
import vip.UserInfo
import app.wechat.WeChatApi
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 优惠券挽留支付弹窗
 * 当有优惠券时的挽留弹窗，显示优惠价格和倒计时
 */
class CouponPaymentDia(
    val activity: AppCompatActivity
) : BaseDialog<DiaCouponPaymentBinding>(activity, R.layout.dia_coupon_payment) {

    private val viewModel: CouponPaymentVM by lazy {
        ViewModelProvider(activity).get(CouponPaymentVM::class.java)
    }

    private val adapter: CouponVipAda by lazy {
        CouponVipAda().apply {
            setOnItemClickListener { _, _, position ->
                if (adapter.selectedPosition == position) return@setOnItemClickListener
                val count = adapter.itemCount
                val prePosition = adapter.selectedPosition
                // Both indices must be inside the list before notifying, since selectedPosition
                // may still be -1.
                if (position >= 0 && prePosition >= 0 && position < count && prePosition < count) {
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(prePosition)
                }
            }
        }
    }

    private var loadViewJob: Job? = null
    private var countdownJob: Job? = null

    private val couponObserver = Observer<Boolean> { hasValidVoucher ->
        if (!hasValidVoucher) {
            dismiss()
        }
    }

    private val wxAuthObserver = Observer<WxAuthResult> { authResult ->
        viewModel.wxLogin(authResult)
            .withFlowContext()
            .collectMain(activity, LoginStatusCollector(this@CouponPaymentDia))
    }

    private val wxPayObserver = Observer<PayResultEvent> { payResult ->
        dismissLoadingDialog()
        if (payResult.isSuccess) {
            // Payment succeeded, so the stored voucher is cleared before closing.
            CouponUtil.setVoucher(null)
            dismiss()
        }
    }

    private val loginDialog: LoginDialog by lazy {
        LoginDialog(activity).apply {
            // After the login dialog succeeds, WeChatApi.login is also called with this class
            // name.
            onLoginSuccess = {
                dismiss()
                WeChatApi.login(activity, this@CouponPaymentDia.javaClass.canonicalName!!)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back and outside taps cannot close the dialog; only ivClose and tvGiveUpOffer can.
        setCancelable(false)

        mBinding.ivClose.setOnClick { dismiss() }
        mBinding.tvGiveUpOffer.setOnClick { dismiss() }

        mBinding.tvPay.setOnClick {
            if (ContextHolder.isInitialized()) {
                logError("love_coupon_retention_popup_ktvip_click", "EVENT_ID")
                MobclickAgent.onEvent(ContextHolder.mContext, "love_coupon_retention_popup_ktvip_click")
            }
            // Falls back to the stored user and caches it in UserDataController for later calls.
            val userData = UserDataController.currentUser
                ?: SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA").apply {
                    UserDataController.currentUser = this
                }
            if (userData != null) startPay(this@CouponPaymentDia) else loginDialog.show()
        }

        mBinding.tvPay.setBtnText("领取优惠去开通")
        mBinding.rvVip.adapter = adapter

        CouponUtil.voucherChanged.observe(activity, couponObserver)
        LiveEventBus.get("event_wx_auth", WxAuthResult::class.java).observe(activity, wxAuthObserver)
        LiveEventBus.get("event_wx_pay", PayResultEvent::class.java).observe(activity, wxPayObserver)
    }

    /**
     * Observers are tied to the activity lifecycle, so they are removed here or they would keep
     * firing after the dialog closes.
     */
    override fun dismiss() {
        cancelJob(loadViewJob)
        CouponUtil.voucherChanged.removeObserver(couponObserver)
        LiveEventBus.get("event_wx_auth", WxAuthResult::class.java).removeObserver(wxAuthObserver)
        LiveEventBus.get("event_wx_pay", PayResultEvent::class.java).removeObserver(wxPayObserver)
        super.dismiss()
    }

    override fun loadView() {
        val vipPackages = CouponUtil.getVipPackages()
        // With no packages or no valid voucher there is nothing to offer, so the dialog closes at
        // once.
        if (vipPackages.isNullOrEmpty() || !CouponUtil.hasValidVoucher()) {
            dismiss()
            return
        }
        val voucher = CouponUtil.getVoucher() ?: return
        // A second loadView cancels the earlier job so two loads never write the views at once.
        loadViewJob?.let { cancelJob(it) }
        loadViewJob = activity.launchOnMain {

            // Type 2 shows a percentage and type 1 a money amount; any other type returns early
            // and leaves the guide text and package list unset.
            when (voucher.voucherType) {
                2 -> {
                    mBinding.tvDiscount.text = voucher.voucherDiscount.toString()
                    mBinding.tvUnit.text = "%"
                    mBinding.ivUnit.setImageResource(R.mipmap.cutoffprice_pic_percent)
                }
                1 -> {
                    // 转换为元并格式化
                    val yuanValue = voucher.voucherDiscount / 100.0f
                    val nf = NumberFormat.getInstance()
                    nf.isGroupingUsed = false
                    nf.roundingMode = RoundingMode.HALF_UP
                    nf.minimumIntegerDigits = 1
                    nf.minimumFractionDigits = 2
                    nf.maximumFractionDigits = 2
                    // Two fixed decimals then stripTrailingZeros, e.g. 1050 gives 10.5f, "10.50",
                    // shown as "10.5"; 1000 gives "10.00", shown as "10".
                    val noZeros = BigDecimal(nf.format(yuanValue.toDouble())).stripTrailingZeros()
                    mBinding.tvDiscount.text = noZeros.toPlainString()
                    mBinding.tvUnit.text = "元"
                    mBinding.ivUnit.setImageResource(R.mipmap.cutoffprice_pic_rmb)
                }
                else -> return@launchOnMain
            }

            mBinding.tvGuide.text = voucher.guideCopywriting
            adapter.voucher = voucher
            updateVipPackageList()
        }
    }

    override fun onStart() {
        super.onStart()

        if (!CouponUtil.hasValidVoucher()) {
            dismiss()
            return
        }

        val tvPay = mBinding.tvPay
        val animation = AnimationUtils.loadAnimation(tvPay.context, com.seldeno.lib_base.R.anim.heartbeat_animation)
        animation.setAnimationListener(HeartbeatAnimationListener(tvPay, animation))
        tvPay.animView.startAnimation(animation)

        cancelJob(countdownJob)
        // 只在有有效优惠券时启动倒计时
        if (CouponUtil.hasValidVoucher()) {
            countdownJob = activity.launchOnBackground {
                // Ticks once a second until countdownJob is cancelled in onStop or when a new
                // countdown starts.
                while (true) {
                    // The loop runs off the main thread, so view updates are posted back to it.
                    runOnMain {
                        updateCountdown(this@CouponPaymentDia)
                    }
                    delay(1000L)
                }
            }
        }

        if (ContextHolder.isInitialized()) {
            logError("love_coupon_retention_popup_show", "EVENT_ID")
            MobclickAgent.onEvent(ContextHolder.mContext, "love_coupon_retention_popup_show")
        }
    }

    override fun onStop() {
        super.onStop()
        // The heartbeat animation and the countdown stop while the dialog is not visible.
        mBinding.tvPay.animView.clearAnimation()
        cancelJob(countdownJob)
    }

    override fun getContentWidth(): Int = dpToPxInt(305)

    private fun startPay(dia: CouponPaymentDia) {
        // Paying needs a selected package and a still-valid voucher.
        if (dia.adapter.selectedPosition < 0 || !CouponUtil.hasValidVoucher()) {
            return
        }
        val activity = dia.activity

        activity.showLoadingDialog("支付中..")
        val vipPackage = dia.adapter.data.getOrNull(dia.adapter.selectedPosition)
        vipPackage ?: return
        // 流程一般是使用微信支付
        val contentType = BuyVipReqData.PAYMENT_CHANNEL_WX

        dia.viewModel.startToPay(vipPackage, contentType, CouponUtil.getVoucher()?.voucherId?.toInt())
            .withFlowContext()
            .collectMain(activity) { payParams ->
                dismissLoadingDialog()
                if (payParams != null) {
                    WeChatApi.pay(activity, payParams, contentType)
                }
            }
    }

    private fun updateCountdown(dia: CouponPaymentDia) {
        if (!CouponUtil.hasValidVoucher()) {
            CouponUtil.setVoucher(null)
            dia.dismiss()
            return
        }

        // Relies on hasValidVoucher having returned true just above.
        val voucher = CouponUtil.getVoucher()!!
        // A parse failure falls back to 0L, which makes remainTime negative.
        val remainTime = try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            formatter.parse(voucher.voucherEndTime).time
        } catch (e: Throwable) {
            logError(e, null)
            0L
        } - System.currentTimeMillis()

        // Milliseconds to seconds, e.g. an end time 90 000 ms away passes 90.
        dia.mBinding.tvCountdown.text = AppUtil.formatCountdown(remainTime / 1000)
    }

    private suspend fun updateVipPackageList() {
        val items = mutableListOf<VipPackage>()
        // Selection rule: keep the current index, else the first mostSelect package, else 0.
        var curIndex = adapter.selectedPosition
        runOnDefault {
            val types = adapter.voucher?.availablePackage
            // Packages follow the order of availablePackage, e.g. "3,1" lists type 3 before type
            // 1; types with no matching package are skipped.
            types?.split(",")?.forEach { type ->
                CouponUtil.getVipPackages()?.find { it.packageType.toString() == type }?.let {
                    items.add(it)
                    if (curIndex == -1 && it.mostSelect) {
                        curIndex = items.lastIndex
                    }
                }
            }
            if (curIndex == -1) curIndex = 0
        }
        logError(items.size, "优惠券可用会员套餐数量")

        runOnMain {
            // Rows are redrawn only when the selection moved and the list already holds items.
            if (curIndex != adapter.selectedPosition) {
                adapter.selectedPosition = curIndex
                // 刷新列表项
                if (adapter.itemCount > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
            adapter.q(items)
        }
    }

    private class LoginStatusCollector(private val dia: CouponPaymentDia) : FlowCollector<UserInfo?> {
        override suspend fun emit(value: UserInfo?) {
            dismissLoadingDialog()
            // On login, packages are refreshed, the list rebuilt and payment started, in that
            // order.
            if (value != null) {
                dia.activity.showLoadingDialog("加载中...")
                dia.viewModel.refreshMemberPackage()
                    .withFlowContext()
                    .collectMain(dia.activity, object : FlowCollector<Boolean> {
                        override suspend fun emit(value: Boolean) {
                            dismissLoadingDialog()
                            if (value) {
                                dia.updateVipPackageList()
                                dia.startPay(dia)
                            }
                        }
                    })
            }
        }
    }
}
