/*
 * Shows a coupon retention dialog that prices VIP packages against the stored voucher and pays for
 * the chosen one over WeChat. loadView fills the discount badge and guide text, then
 * updateVipPackageList filters CouponUtil's packages by the voucher and picks a selection. onStart
 * starts a heartbeat animation and a one-second countdown that dismisses the dialog once the
 * voucher is no longer valid. Tapping pay calls startPay, or opens a login dialog when no user is
 * cached; LoginStatusCollector later refreshes packages and retries startPay. dismiss cancels the
 * load job and detaches the three observers that initView registers.
 */
package com.obbedor.lyzs.ui.discount

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obbedor.lyzs.util.HeartAnimEndListener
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
    val hostActivity: AppCompatActivity
) : BaseDialog<DiaCouponPaymentBinding>(hostActivity, R.layout.dia_coupon_payment) {

    /**
     * Scoped to the host activity, so every dialog shown on the same activity shares one view
     * model instance.
     */
    internal val viewModel: CouponPaymentVM by lazy {
        ViewModelProvider(hostActivity).get(CouponPaymentVM::class.java)
    }

    /**
     * Built on first use; the click listener is given both the adapter and this dialog.
     */
    private val adapter: CouponVipAda by lazy {
        CouponVipAda().apply {
            setOnItemClickListener(CouponItemClickListener(this, this@CouponPaymentDia))
        }
    }

    /**
     * loadViewJob is replaced on each loadView call and cancelled in dismiss, while countdownJob
     * lives from onStart to onStop.
     */
    private var loadViewJob: Job? = null
    private var countdownJob: Job? = null

    /**
     * Closes the dialog as soon as CouponUtil reports that the voucher is no longer valid.
     */
    private val couponObserver = Observer<Boolean> { hasValidVoucher ->
        if (!hasValidVoucher) {
            dismiss()
        }
    }

    // WeChat login and pay results for this dialog only (each checks the page it is for); a paid
    // result polls the order before saying so.
    private val wxAuthObserver = WxLoginObserver(this)

    private val wxPayObserver = PayResultObserver(this, 1)

    /**
     * onLoginSuccess runs with the login dialog as receiver, so the bare dismiss closes the login
     * dialog, not this one; this dialog's canonical class name goes into the WeChat login request
     * to mark which page asked.
     */
    private val loginDialog: LoginDialog by lazy {
        LoginDialog(hostActivity).apply {
            onLoginSuccess = {
                dismiss()
                WeChatApi.login(hostActivity, this@CouponPaymentDia.javaClass.canonicalName!!)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close the dialog; only the close icon and the
        // give-up text do.
        setCancelable(false)

        mBinding.ivClose.setOnClick { dismiss() }
        mBinding.tvGiveUpOffer.setOnClick { dismiss() }

        mBinding.tvPay.setOnClick {
            if (ContextHolder.isInitialized()) {
                logError("love_coupon_retention_popup_ktvip_click", "EVENT_ID")
                MobclickAgent.onEvent(ContextHolder.mContext, "love_coupon_retention_popup_ktvip_click")
            }
            // Falls back to the user stored under KEY_USER_DATA and caches it in
            // UserDataController, so later taps skip the storage read; the login dialog opens only
            // when both are null.
            val userData = UserDataController.currentUser
                ?: SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA").apply {
                    UserDataController.currentUser = this
                }
            if (userData != null) startPay(this@CouponPaymentDia) else loginDialog.show()
        }

        mBinding.tvPay.text = "领取优惠去开通"
        mBinding.rvVip.adapter = adapter

        // These observers follow the activity's lifecycle, which outlasts the dialog, so dismiss
        // has to remove them itself.
        CouponUtil.voucherChanged.observe(hostActivity, couponObserver)
        LiveEventBus.get<Any>("event_wx_auth").observe(hostActivity, wxAuthObserver)
        LiveEventBus.get<Any>("event_wx_pay").observe(hostActivity, wxPayObserver)
        loadView()
    }

    override fun dismiss() {
        // countdownJob is left alone here because onStop already cancels it.
        cancelJob(loadViewJob)
        CouponUtil.voucherChanged.removeObserver(couponObserver)
        LiveEventBus.get<Any>("event_wx_auth").removeObserver(wxAuthObserver)
        LiveEventBus.get<Any>("event_wx_pay").removeObserver(wxPayObserver)
        super.dismiss()
    }

    fun loadView() {
        val vipPackages = CouponUtil.getVipPackages()
        // Either condition closes the dialog before any job is started.
        if (vipPackages.isNullOrEmpty() || !CouponUtil.hasValidVoucher()) {
            dismiss()
            return
        }
        val voucher = CouponUtil.getVoucher() ?: return
        // Cancels an earlier load so that only the latest call fills the views and the list.
        loadViewJob?.let { cancelJob(it) }
        loadViewJob = hostActivity.launchOnMain {

            when (voucher.voucherType) {
                2 -> {
                    // Type 2 shows voucherDiscount unchanged, followed by a percent sign.
                    mBinding.tvDiscount.text = voucher.voucherDiscount.toString()
                    mBinding.tvUnit.text = "%"
                    mBinding.ivUnit.setImageResource(R.mipmap.img_coupon_type_exemption)
                }
                1 -> {
                    // 转换为元并格式化
                    val yuanValue = voucher.voucherDiscount / 100.0f
                    val nf = NumberFormat.getInstance(Locale.US)
                    nf.isGroupingUsed = false
                    nf.roundingMode = RoundingMode.HALF_UP
                    nf.minimumIntegerDigits = 1
                    nf.minimumFractionDigits = 2
                    nf.maximumFractionDigits = 2
                    val noZeros = BigDecimal(nf.format(yuanValue.toDouble())).stripTrailingZeros()
                    mBinding.tvDiscount.text = noZeros.toPlainString()
                    mBinding.tvUnit.text = "元"
                    mBinding.ivUnit.setImageResource(R.mipmap.img_coupon_type_instant_discount)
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

        // Checks again on every start, since the voucher may have expired while the dialog was
        // stopped.
        if (!CouponUtil.hasValidVoucher()) {
            dismiss()
            return
        }

        val tvPay = mBinding.tvPay
        val animation = AnimationUtils.loadAnimation(tvPay.context, com.seldeno.lib_base.R.anim.heartbeat_animation)
        animation.setAnimationListener(HeartAnimEndListener(tvPay, animation))
        tvPay.startAnimation(animation)

        // Cancels a countdown left over from an earlier start before a new one is launched.
        cancelJob(countdownJob)
        // 只在有有效优惠券时启动倒计时
        if (CouponUtil.hasValidVoucher()) {
            countdownJob = hostActivity.launchOnBackground {
                // Runs until onStop cancels it; each tick switches to the main thread to touch
                // views, then waits one second.
                while (true) {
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
        mBinding.tvPay.clearAnimation()
        cancelJob(countdownJob)
    }

    override fun getContentWidth(): Int = dpToPxInt(305)

    internal fun startPay(dia: CouponPaymentDia) {
        // Returns before the loading dialog is shown, so neither guard leaves a spinner on screen.
        if (dia.adapter.selectedPosition < 0 || !CouponUtil.hasValidVoucher()) {
            return
        }
        val hostActivity = dia.hostActivity

        hostActivity.showLoadingDialog("支付中..")
        // getOrNull covers a selectedPosition that points past the list; in that case the spinner
        // is hidden and nothing is paid.
        val vipPackage = dia.adapter.data.getOrNull(dia.adapter.selectedPosition)
        vipPackage ?: run {
            dismissLoadingDialog()
            return
        }
        // 流程一般是使用微信支付
        val contentType = BuyVipReqData.PAYMENT_CHANNEL_WX

        // The voucher id is narrowed to Int, or null when no voucher is stored; UserInfoCollector
        // receives the result on the main thread together with the channel.
        dia.viewModel.startToPay(vipPackage, contentType, CouponUtil.getVoucher()?.voucherId?.toInt())
            .withFlowContext()
            .collectMain(hostActivity, UserInfoCollector(dia, contentType))
    }

    internal fun updateCountdown(dia: CouponPaymentDia) {
        if (!CouponUtil.hasValidVoucher()) {
            // Clears the stored voucher before closing, so other CouponUtil readers also see it as
            // gone.
            CouponUtil.setVoucher(null)
            dia.dismiss()
            return
        }

        val voucher = CouponUtil.getVoucher()!!
        // Parses the end time in yyyy-MM-dd HH:mm:ss with the device locale; a parse failure is
        // logged and counts as an end time of 0.
        val remainTime = try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            formatter.parse(voucher.voucherEndTime).time
        } catch (e: Throwable) {
            logError(e, null)
            0L
        } - System.currentTimeMillis()

        // Integer division turns milliseconds into whole seconds: 90500 ms is shown as 90 seconds.
        dia.mBinding.tvCountdown.text = AppUtil.formatCountdown(remainTime / 1000)
    }

    private suspend fun updateVipPackageList() {
        val items = mutableListOf<VipPackage>()
        // An existing selection is kept; when it is -1, the first package marked mostSelect is
        // chosen, otherwise the first item.
        var curIndex = adapter.selectedPosition
        runOnDefault {
            val types = adapter.voucher?.availablePackage
            // Items follow the order of the voucher's comma-separated list: with "3,1", where type
            // 1 is mostSelect and no selection exists, items become [3, 1] and curIndex becomes 1.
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
            // The selection is updated before the new list is set, and notify runs only when the
            // adapter already holds items.
            if (curIndex != adapter.selectedPosition) {
                adapter.selectedPosition = curIndex
                // 刷新列表项
                if (adapter.itemCount > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
            adapter.setList(items)
        }
    }

    internal class LoginStatusCollector(private val dia: CouponPaymentDia) : FlowCollector<UserInfo?> {
        override suspend fun emit(value: UserInfo?) {
            // The spinner is hidden for either result, and a null user ends the flow with nothing
            // else shown.
            dismissLoadingDialog()
            if (value != null) {
                dia.hostActivity.showLoadingDialog("加载中...")
                dia.viewModel.refreshMemberPackage()
                    .withFlowContext()
                    .collectMain(dia.hostActivity, object : FlowCollector<Boolean> {
                        override suspend fun emit(value: Boolean) {
                            dismissLoadingDialog()
                            // Only a successful refresh rebuilds the package list and retries
                            // payment with the refreshed packages.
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
