/*
 * Runs the VIP purchase screen, which shows packages, reviews, a rolling banner of purchases and a
 * choice between the WeChat and Alipay pay channels. A Pay tap goes through startPay, which
 * requires the agreement checkbox, then a user, then asks the view model for an order. The
 * orderInfo observer hands that order to the WeChat or Alipay SDK. WeChat results come back on the
 * event bus and Alipay results come back through PayResultHandler, and both start the order
 * polling whose outcome arrives in payStatus. The flags orderPending, payAfterLogin and
 * pendingPayChannel live in the view model, so this page and the view model must set and clear
 * them in step.
 */
package com.obbedor.lyzs.ui.vip

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.logs.VipDialogHelper
import app.wechat.result.WxAuthResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldeno.lib_base.ext.setOnClick
import pay.AliPayRunnable
import pay.PayResultEvent
import java.util.Random
import vip.BuyVipReqData
import bean.PayResult
import vip.UserInfo
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.seldeno.lib_userdata.login.LoginDialog
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityVipPackageBinding
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.widget.TextBannerView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.content.model.PayErrorReportReqData
import app.wechat.WeChatApi
import com.seldeno.lib_base.R as LibBaseR

/**
 * VIP会员购买页面
 */
class VipPackageActivity :
    BaseVMBActivity<VipPackageViewModel, ActivityVipPackageBinding>(R.layout.activity_vip_package) {

    /**
     * Taps select through VipPackageItemClickListener kind 0, and startPay reads itemWidth as the
     * chosen item's position, with -1 while no package is chosen.
     */
    val vipAda: VipPackageAdapter by lazy {
        VipPackageAdapter().apply {
            setOnItemClickListener(VipPackageItemClickListener(this@VipPackageActivity, 0))
        }
    }

    /**
     * Wires the older page from its members: the package list (a tap selects through
     * VipPackageItemClickListener kind 0), the reviews, the pay channel rows, the agreement text
     * and the pay button; then the order, WeChat pay / login results and the order polling.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.vip_package_rv)!!.adapter = vipAda
        findViewById<RecyclerView>(R.id.user_evaluate_rv)!!.adapter = evaluateAda
        evaluateAda.setList(evaluateList)
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        // WeChat is checked before any tap, so selectedPosition holds the WeChat channel constant
        // rather than its initial 0.
        selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_WX)
        mBinding.wechatPayLayout.setOnClick { selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_WX) }
        findViewById<View>(R.id.alipay_pay_layout)!!.setOnClick { selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_ALI) }
        mBinding.buyButton.text = getString(R.string.now_purchase)
        // The selected channel and the adapter's chosen position are sent together, and startPay
        // returns at once if that position is -1.
        mBinding.buyButton.setOnClick { startPay(selectedPosition, vipAda.itemWidth) }

        viewModel.vipPackages.observe(this) { list ->
            vipAda.setList(list)
            // The first load selects the recommended package, as a tap on it would.
            val index = list.indexOfFirst { it != null && it.mostSelect }
            // This runs only while nothing is chosen, so a later reload keeps the user's pick. For
            // example, with [A, B(mostSelect), C] index is 1 and B is selected.
            if (vipAda.itemWidth == -1 && index != -1) {
                VipPackageItemClickListener(this, 0).onItemClick(vipAda, mBinding.rootLayout, index)
            }
            val names = list.filterNotNull().map { it.name }
            // Without this guard, Random.nextInt(0) would throw on a list with no named packages.
            if (names.isNotEmpty()) {
                val random = Random()
                // Four lines are built, each like "123***456 刚刚购买了<name>", with both numbers in
                // the range 100 to 999.
                mBinding.textBannerView.setDatas(List(4) {
                    "${random.nextInt(900) + 100}***${random.nextInt(900) + 100} " +
                            "${timeRandom[random.nextInt(timeRandom.size)]}购买了${names[random.nextInt(names.size)]}"
                })
            }
        }
        viewModel.loadFailed.observe(this) { failed ->
            if (failed) VipDialogHelper.show(this, getString(R.string.network_error))
        }
        // The load starts only after its observers are registered.
        viewModel.loadVipPackage()

        viewModel.orderInfo.observe(this) { result ->
            // Only the answer to this page's own request is paid (not the value a rotation hands
            // back), with the SDK of the channel the order was made with.
            if (!viewModel.orderPending) return@observe
            // The flag is cleared before paying, so a repeated delivery of the same value cannot
            // start a second payment.
            viewModel.orderPending = false
            // A null order closes the spinner and asks the user to log in again.
            if (result == null) {
                Toast.makeText(applicationContext, "请重新登录", Toast.LENGTH_LONG).show()
                dismissLoadingDialog()
            } else if (viewModel.orderChannel == BuyVipReqData.PAYMENT_CHANNEL_WX) {
                WeChatApi.pay(javaClass.canonicalName!!, this, result)
            } else {
                // The Alipay call runs on a new thread and is given mHandler, whose
                // PayResultHandler handles messages on the main looper.
                Thread(AliPayRunnable(0, this, result.orderInfo, mHandler)).start()
            }
        }
        LiveEventBus.get<Any>("event_wx_pay").observe(this) { event ->
            val payResult = event as PayResultEvent
            // The page name matches the one passed to WeChatApi.pay above, so results for other
            // pages are ignored.
            if (payResult.page != javaClass.canonicalName) return@observe
            if (payResult.resultCode == 0) {
                AnalyticsUtil.trackEvent("love_hyzx_pay_succ")
                showLoadingDialog("正在更新信息..")
                // pollCount is reset so that each success starts a fresh round of polling.
                viewModel.pollCount = 0
                viewModel.getOrderInfo()
            } else {
                AnalyticsUtil.trackEvent("love_hyzx_pay_fail")
                dismissLoadingDialog()
                Toast.makeText(applicationContext, "支付失败", Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.payStatus.observe(this) {
            // Values other than paySuccessStatus and 0 leave the loading dialog showing.
            if (it == viewModel.paySuccessStatus) {
                dismissLoadingDialog()
                Toast.makeText(applicationContext, "支付成功", Toast.LENGTH_SHORT).show()
            } else if (it == 0) {
                dismissLoadingDialog()
                Toast.makeText(applicationContext, "更新信息失败，请退出app重新进入", Toast.LENGTH_LONG).show()
            }
        }

        // Login started by a Pay tap: the WeChat code logs in, the member data reloads, and only
        // then does that tap's payment go on.
        LiveEventBus.get<Any?>("event_wx_auth").observe(this) { event ->
            val auth = event as WxAuthResult
            // This is the same page filter, matching the name loginDia passes to WeChatApi.login.
            if (auth.page != javaClass.canonicalName) return@observe
            if (auth.resultCode == 0) {
                showLoadingDialog("登录中...")
                viewModel.login(auth.loginCode)
            } else {
                dismissLoadingDialog()
                VipDialogHelper.showLoginFailDialog(this)
            }
        }
        viewModel.loginError.observe(this) {
            dismissLoadingDialog()
            Toast.makeText(applicationContext, "登录失败", Toast.LENGTH_LONG).show()
        }
        viewModel.loginInfo.observe(this) {
            dismissLoadingDialog()
            showLoadingDialog("加载中")
            // refreshCount is reset so that each login starts a fresh member refresh.
            viewModel.refreshCount = 0
            viewModel.refreshMemberPackage()
        }
        viewModel.memberPackageLoaded.observe(this) {
            dismissLoadingDialog()
            // The flag is cleared whatever the outcome, so if login still left no user, the login
            // dialog does not reopen in a loop.
            val resumePay = viewModel.payAfterLogin && UserDataController.currentUser != null
            viewModel.payAfterLogin = false
            if (resumePay) startPay(viewModel.pendingPayChannel, vipAda.itemWidth)
        }
    }

    /**
     * selectedPosition stores the channel constant, and any value other than WeChat shows Alipay
     * as checked.
     */
    private fun selectPayChannel(channel: Int) {
        selectedPosition = channel
        val wx = channel == BuyVipReqData.PAYMENT_CHANNEL_WX
        mBinding.wechatPayCheck.setImageResource(if (wx) R.mipmap.icon_membership_select else R.mipmap.icon_membership_unselect)
        mBinding.aliPayCheck.setImageResource(if (wx) R.mipmap.icon_membership_unselect else R.mipmap.icon_membership_select)
    }


    /**
     * Agreeing ticks the checkbox first, so the retried startPay gets past the agreement check.
     */
    private val autoDia by lazy {
        AutoAgreementDia(this).apply {
            agreeCallback = {
                this@VipPackageActivity.mBinding.cbAgreement.isChecked = true
                startPay(
                    channel = this@VipPackageActivity.selectedPosition,
                    message = vipAda.itemWidth
                )
                dismiss()
            }
        }
    }


    override fun onBackPressed() {
        // exitDialogShown sits in the companion object, so it is shared by every instance, and
        // nothing in this class sets it back to false.
        if (!exitDialogShown && SpUtils.getBoolean("love_hyzxpage_exitpage_switch")) {
            val isVip = UserDataController.currentUser?.vipStatus == 1
            if (!isVip && viewModel.hasSelectedPackage()) {
                val pkg = viewModel.getSelectedPackage()!!
                val currentChannel = selectedPosition
                // Paying here uses the view model's selected index. On dismiss, onBackPressed runs
                // again, and because exitDialogShown is now true it falls through to the
                // dispatcher and leaves the page.
                VipRetainDialog(this, pkg.currentPrice, pkg.originalPrice).apply {
                    onPayChannelSelected = { channel ->
                        startPay(channel, viewModel.getSelectedIndex())
                    }
                    onDismissCallback = {
                        this@VipPackageActivity.onBackPressed()
                    }
                    payChannel = currentChannel
                    show()
                }
                exitDialogShown = true
                return
            }
        }
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pay button's animation is stopped when the page is destroyed.
        mBinding.buyButton.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtil.trackEvent("love_hyzx_show")
        mBinding.textBannerView.startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        val banner: TextBannerView = mBinding.textBannerView
        // 停止轮播
        if (banner.isStarted) {
            // The pending scroll is removed and isStarted is cleared, so the flag matches the
            // stopped banner when onResume calls startAutoScroll.
            banner.removeCallbacks(banner.autoScrollRunnable)
            banner.autoScrollRunnable = null
            banner.isStarted = false
        }
    }

    // 所有的支付分装起来
    fun startPay(channel: Int, message: Int) {
        // -1是没有选中商品
        if (message == -1) return
        AnalyticsUtil.trackEvent("love_hyzx_ktvip_click")
        val data = vipAda.getItem(message)

        // 未勾选自动续费协议时先弹出协议确认
        if (!mBinding.cbAgreement.isChecked && mBinding.checkBoxLay.visibility == View.VISIBLE) {
            autoDia.show()
            return
        }

        var userData = UserDataController.currentUser
        if (userData == null) {
            // When no user is in memory, the saved user is read and cached in UserDataController
            // for later checks.
            userData = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
            UserDataController.currentUser = userData
        }

        if (userData != null) {
            // Any other channel value does nothing and shows no spinner.
            if (channel == BuyVipReqData.PAYMENT_CHANNEL_WX || channel == BuyVipReqData.PAYMENT_CHANNEL_ALI) {
                if (vipAda.itemWidth >= 0 && vipAda.getItem(message) != null) {
                    showLoadingDialog("支付中..")
                    // The view model builds the order, and the answer arrives in the orderInfo
                    // observer with orderChannel set.
                    viewModel.startToPay(message, channel)
                }
            }
        } else {
            // The payment resumes after the login, with this tap's channel.
            viewModel.payAfterLogin = true
            viewModel.pendingPayChannel = channel
            loginDia.show()
        }
    }

    /**
     * After the dialog reports success, WeChat login starts with this page's name, and its result
     * returns as event_wx_auth.
     */
    private val loginDia by lazy {
        LoginDialog(this).apply {
            onLoginSuccess = {
                WeChatApi.login(
                    this@VipPackageActivity,
                    this@VipPackageActivity.javaClass.canonicalName!!
                )
                dismiss()
            }
        }
    }
    val memberAgreementTxt by lazy {
        this@VipPackageActivity.getString(R.string.member_agreement_txt)
    }

    var selectedPosition = 0


    companion object {
        var exitDialogShown = false
    }

    /**
     * 处理支付宝支付结果的Handler
     */
    private class PayResultHandler(
        private val activity: VipPackageActivity,
        looper: Looper
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 支付宝支付结果消息
            if (msg.what == 59192899) {
                @Suppress("UNCHECKED_CAST")
                val resultMap = msg.obj as Map<String?, String?>
                val payResult = PayResult(resultMap)
                val resultStatus = payResult.resultStatus
                val memo = payResult.memo
                val result = payResult.result
                // Only status "9000" takes the success path, and every other status, including
                // null, counts as failure.
                if (TextUtils.equals(resultStatus, "9000")) {

                    AnalyticsUtil.trackEvent("love_hyzx_pay_succ")

                    activity.showLoadingDialog("正在更新信息..")

                    // 获取后端订单信息
                    activity.viewModel.pollCount = 0
                    activity.viewModel.getOrderInfo()
                    // A pending coupon type of 1 moves to 2 after a successful payment.
                    if (CouponUtil.pendingType == 1) {
                        CouponUtil.pendingType = 2
                    }
                    // The page finishes about 500 ms after polling has been started.
                    GlobalScope.launch {
                        delay(500)
                        activity.finish()
                    }

                } else {
                    AnalyticsUtil.trackEvent("love_hyzx_pay_fail")
                    dismissLoadingDialog()
                    val toast = Toast(activity)
                    val view: View =
                        LayoutInflater.from(activity).inflate(LibBaseR.layout.snacbar_black_layout, null)
                    val toastText = view.findViewById<TextView>(LibBaseR.id.toast_text)!!
                    toastText.text = "支付失败"
                    toast.view = view
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.show()

                    // The failure is reported with the Alipay channel and the raw status, memo and
                    // result.
                    activity.viewModel.reportWaning(
                        PayErrorReportReqData.PAY_ALIPAY,
                        resultStatus, memo, result
                    )
                }
            }
        }
    }

    private val timeRandom by lazy {
        arrayOf("刚刚", "1分钟前", "3分钟前", "5分钟前")
    }
    private val scrollYShowBar by lazy { DimensionUtil.dpToPxInt(80) }

    /**
     * Because the handler is bound to the main looper, handleMessage runs on the UI thread even
     * though the Alipay call runs on its own thread.
     */
    private val mHandler by lazy { PayResultHandler(this, Looper.getMainLooper()) }
    private val evaluateAda by lazy { UserEvaluateAdapter() }
    /**
     * These three fixed reviews are built from resources on first use.
     */
    private val evaluateList: List<UserEvaluate> by lazy {
        mutableListOf(
            UserEvaluate(
                R.mipmap.icon_user_eavluate_img1,
                getString(R.string.user_evaluate_info_name1),
                getString(R.string.user_evaluate_info_tag1),
                getString(R.string.user_evaluate_info_content1)
            ),
            UserEvaluate(
                R.mipmap.icon_user_eavluate_img2,
                getString(R.string.user_evaluate_info_name2),
                getString(R.string.user_evaluate_info_tag2),
                getString(R.string.user_evaluate_info_content2)
            ),
            UserEvaluate(
                R.mipmap.icon_user_eavluate_img3,
                getString(R.string.user_evaluate_info_name3),
                getString(R.string.user_evaluate_info_tag3),
                getString(R.string.user_evaluate_info_content3)
            )
        )
    }
}
