/*
 * Shows the membership purchase page and drives a payment from package choice to result. Package
 * lists arrive through the view model's vipPackages LiveData, and each reload restores the
 * selection from the package id kept in selectedPosition. updateVipInfo then sets the pay
 * channels, agreement links and button text for the chosen package. A Pay tap goes through tryPay,
 * which may show the agreement or login dialog first; after a login the memberPackageLoaded
 * observer resumes it, and startPay asks the view model for an order. The orderInfo observer hands
 * the order to WeChat, or to AliPayRunnable on a worker thread whose result returns through
 * PayResultHandler to onPaySuccess or onPayFailed.
 */
package com.obbedor.lyzs.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.wechat.result.WxAuthResult
import vip.BuyVipReqData
import vip.UserInfo
import com.seldeno.lib_base.R as BaseR
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.launchIoInActivity
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.makeInvisible
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setViewHeight
import com.seldeno.lib_base.ext.showLoadingDialog
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_browser.WebActivity
import com.seldeno.lib_userdata.data.UserDataController
import com.seldeno.lib_userdata.login.LoginDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityVipPackage2Binding
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.util.AnalyticsUtil
import com.to.aboomy.pager2banner.IndicatorView
import com.umeng.analytics.MobclickAgent
import pay.PayResultEvent
import app.logs.VipDialogHelper
import pay.AliPayRunnable
import app.wechat.WeChatApi
import span.buildSpannable
import widget.WidgetHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipPackageActivity2 : BaseVMBActivity<VipPackageViewModel, ActivityVipPackage2Binding>
    (R.layout.activity_vip_package2) {

    /**
     * 打开会员页面的入口类型
     */
    var openType = 0
    // 控制优惠券倒计时循环
    private val countdownActive = true
    // 倒计时协程任务
    private var couponJob: Job? = null
    /**
     * Channel of the highlighted pay option, changed only by selectPayChannel; Pay taps use it,
     * and the retain dialog copies it before showing.
     */
    private var payChannel = 0
    var dataLoaded = false
    // 自动续费套餐时支付宝支付区域使用的宽度
    var originalWidth = 0
    /**
     * True while a payment started from the retain dialog waits for a login, so the resumed
     * payment uses the view model's selected index; startPay clears it.
     */
    private var autoPayPending = false
    // 当前选中套餐的 id
    private var selectedPosition = -1

    /**
     * A row tap selects that row index through selectPackage.
     */
    private val vipAdapter: VipPackageAdapter2 by lazy {
        val adapter = VipPackageAdapter2()
        adapter.setOnItemClickListener { _, _, position ->
            this.selectPackage(position)
        }
        adapter
    }

    /**
     * On login success the dialog closes and a WeChat login call is made with this class's
     * canonical name.
     */
    private val loginDialog: LoginDialog by lazy {
        val dialog = LoginDialog(this)
        dialog.onLoginSuccess = {
            WeChatApi.login(this, javaClass.canonicalName!!)
            dialog.dismiss()
        }
        dialog
    }

    /**
     * Agreeing ticks the checkbox before calling tryPay again, so that second pass skips this
     * dialog and pays with the current channel and adapter selection.
     */
    private val autoAgreementDialog: AutoAgreementDia by lazy {
        val dialog = AutoAgreementDia(this)
        dialog.agreeCallback = {
            mBinding.checkBox.isChecked = true
            tryPay(payChannel, vipAdapter.selectedPosition)
            dialog.dismiss()
        }
        dialog
    }

    private val evaluateAda: UserEvaluateAdapter by lazy { UserEvaluateAdapter() }

    /**
     * Handed to AliPayRunnable, which runs on a plain thread; the main looper makes handleMessage,
     * and so onPaySuccess and onPayFailed, run on the UI thread.
     */
    private val payHandler: PayResultHandler by lazy {
        PayResultHandler(
            this,
            //获取应用的主要消息循环
            Looper.getMainLooper()
        )
    }

    private val memberAgreementTxt: String by lazy { getString(R.string.member_agreement_txt) }

    /**
     * Three fixed top banner images.
     */
    private val bannerAdapter: VipBannerAdapter by lazy {
        VipBannerAdapter().apply {
            setList(listOf(R.mipmap.img_vip_top_banner1, R.mipmap.img_vip_top_banner2, R.mipmap.img_vip_top_banner3))
        }
    }

    /**
     * Circle dots pinned to the banner's bottom-end corner with 12dp end and 30dp bottom margins,
     * and no spacing between dots.
     */
    private val bannerIndicator: IndicatorView by lazy {
        // 创建指示器
        IndicatorView(this).apply {
            setIndicatorColor(Color.parseColor("#80646464"))
            setIndicatorSelectorColor(Color.parseColor("#646464"))
            setIndicatorStyle(IndicatorView.INDICATOR_CIRCLE)
            setIndicatorSpacing(0F)
            setIndicatorRadius(3F)
            setIndicatorSelectedRadius(3F)
            setIndicatorSelectedRatio(2.5f)
            setParams(RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                setMargins(0, 0, 12.dpToPxInt(), 30.dpToPxInt())
            })
        }
    }

    /**
     * Relative times picked at random for the purchase ticker lines.
     */
    private val timeRandomTexts by lazy {
        arrayOf(
            "刚刚",
            "1分钟前",
            "3分钟前",
            "5分钟前"
        )
    }

    /**
     * Fixed user reviews shown under the packages.
     */
    private val evaluateAdapter by lazy {
        VipEvaluateAdapter().apply {
            setList(
                listOf(
                    VipEvaluate(R.mipmap.img_vip_evaluate_head1, "隐语*", "高情商聊天话术让我更自信，终于找到了理想的另一半，感谢这款产品！"),
                    VipEvaluate(R.mipmap.img_vip_evaluate_head2, "幽谷**", "使用这款产品后，我学会了如何有效沟通，现在已成功脱单，非常推荐！"),
                    VipEvaluate(R.mipmap.img_vip_evaluate_head3, "星河**", "话术技巧很实用，帮我避免了尴尬，现在和心仪的对象关系进展顺利。"),
                    VipEvaluate(R.mipmap.img_vip_evaluate_head4, "无影**", "学了这些聊天技巧，我变得更加风趣，对象说我幽默感大增，值得推荐！")
                )
            )
        }
    }

    /**
     * Fixed list of six member benefits, reusing VipEvaluate as an icon, title and subtitle
     * holder.
     */
    private val powerAdapter by lazy {
        VipPowerAdapter().apply {
            setList(
                listOf(
                    VipEvaluate(R.mipmap.icon_vip_new_power1, "无限次数", "话术搜索无上限"),
                    VipEvaluate(R.mipmap.icon_vip_new_power2, "实战教程", "内容丰富多样化"),
                    VipEvaluate(R.mipmap.icon_vip_new_power3, "土味情话", "撩人最佳推荐"),
                    VipEvaluate(R.mipmap.icon_vip_new_power4, "海量话术库", "超多内容任你选"),
                    VipEvaluate(R.mipmap.icon_vip_new_power5, "朋友圈文案", "个性风格任你选"),
                    VipEvaluate(R.mipmap.icon_vip_new_power6, "更多特权", "值得期待～")
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // -1 when the page starts without the extra; 100 makes a back press or a super-member exit
        // open MainAc first.
        openType = intent.getIntExtra(VIP_OPEN_TYPE, -1)

        logError(openType, "vipOpenType")

        //让 TextView 中的内容变成可链接的文本
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        //设置文字被点击时的高亮颜色，这里设置为透明，即没有高亮效果
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        // 替换轮播图的指示器
        mBinding.banner.setIndicator(bannerIndicator)
        mBinding.banner.setAdapter(bannerAdapter)
        mBinding.banner.setAutoTurningTime(4000L)
        // The top spacer is 256dp minus the status bar, the toolbar and 12dp, so the scroll
        // content starts that far down. For example, with a 24dp status bar and a 48dp toolbar it
        // gets 172dp.
        setViewHeight(
            (256.dpToPxInt() -
                    resources.getDimensionPixelSize(
                        resources.getIdentifier("status_bar_height", "dimen", "android")
                    ) - resources.getDimensionPixelSize(R.dimen.toolbarHeight)
                    - 12.dpToPxInt()),
            mBinding.vScrollTop
        )

        mBinding.rvVipPackage.adapter = vipAdapter
        mBinding.rvEvaluate.adapter = evaluateAdapter
        mBinding.rvPower.adapter = powerAdapter
        mBinding.scrollView.bindView = mBinding.vScrollTop

        // Called before any package is loaded, so the button shows the open or renew text from the
        // user's state alone.
        updatePayButtonText()

        // Three cells share the list's width; the adapter binds rows only once this is known.
        mBinding.rvVipPackage.post {
            // For example, a 1080px list with 30px padding on each side gives (1080 - 60) / 3 =
            // 340px per cell; integer division drops any remainder.
            vipAdapter.itemWidth = (mBinding.rvVipPackage.width - mBinding.rvVipPackage.paddingLeft -
                    mBinding.rvVipPackage.paddingRight) / 3
            vipAdapter.notifyDataSetChanged()
        }
        // Posted so it runs after the first layout pass, when the Alipay area has a size.
        mBinding.alipayPayLayout.post(MeasureWidthRunnable(this))
        // The transparent top area lies over the banner: its touches go to the banner so it can
        // still be swiped.
        mBinding.vScrollTop.setOnTouchListener { _, event ->
            mBinding.banner.dispatchTouchEvent(event)
        }

        setOnClick(mBinding.ivBack) {
            onBackPressed()
        }

        // Choosing a channel only changes the highlight and payChannel; nothing is paid until the
        // Pay tap.
        setOnClick(mBinding.wechatPayLayout) {
            selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_WX)
        }

        setOnClick(mBinding.alipayPayLayout) {
            selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_ALI)
        }

        // Pays with the highlighted channel and the adapter's selected row index.
        setOnClick(mBinding.payBut) {
            tryPay(payChannel, vipAdapter.selectedPosition)
        }

        // WeChat is the default channel; updateVipInfo switches to Alipay for packageType 20.
        selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_WX)
        // Each new list first restores or picks a selection, then fills the purchase ticker and
        // sets up the coupon countdown.
        viewModel.vipPackages.observe(this) { list ->
            launchIoInActivity {
                vipAdapter.setList(list)
                // selectedPosition holds the id of the last package tried, so after a reload its
                // row index is looked up again; a missing id gives -1, which clears the selection.
                if (selectedPosition != -1) {
                    val index = runOnDefault {
                        list?.indexOfFirst { it != null && it.id == selectedPosition } ?: -1
                    }
                    selectPackage(index)
                }

                // With no selection, each package flagged mostSelect is selected in turn, so the
                // last flagged one stays selected.
                if (vipAdapter.selectedPosition == -1) {
                    list.forEach {
                        if (it != null && it.mostSelect) {
                            selectPackage(list.indexOf(it))
                        }
                    }
                }

                dataLoaded = true
                updateVipInfo()
                // The limited-time flag follows hasSelectedPackage, the same check that gates the
                // coupon below.
                vipAdapter.isLimitedTime = viewModel.hasSelectedPackage()

                val phoneNumberList = ArrayList<String>()
                // Four ticker lines, each a random masked number, a random time text and a random
                // package name from the list just loaded.
                phoneNumberList.add("${maskedPhone()} ${randomTimeText()}购买了${randomPackageName()}")
                phoneNumberList.add("${maskedPhone()} ${randomTimeText()}购买了${randomPackageName()}")
                phoneNumberList.add("${maskedPhone()} ${randomTimeText()}购买了${randomPackageName()}")
                phoneNumberList.add("${maskedPhone()} ${randomTimeText()}购买了${randomPackageName()}")

                mBinding.textBanner.setDatas(phoneNumberList)
                // 动态控制优惠券的开关
                val couponEnable = SpUtils.getBoolean("love_lifetimevip_coupon_switch")
                if (couponEnable && viewModel.hasSelectedPackage()) {

                    showView(mBinding.clCoupon)

                    // 上次记录的优惠券倒计时结束时间
                    var lastTime = SpUtils.preferences?.getLong("key_coupon_last_time", 0L) ?: 0L

                    // 永久会员套餐的倒计时分钟数
                    val countDown =
                        viewModel.vipPackages.value?.firstOrNull { it?.packageType == 4 }?.countdown ?: 0

                    // The coupon amount is originalPrice minus currentPrice, rounded half up to
                    // two decimals. Grouping is off so BigDecimal can parse the text, and trailing
                    // zeros are stripped: 30 - 19.9 formats as 10.10 and shows 10.1, while 20 - 10
                    // gives 10.00 and shows 10.
                    viewModel.getSelectedPackage()?.let {
                        val value = (it.originalPrice - it.currentPrice).toDouble()
                        val nf = NumberFormat.getInstance(Locale.US)
                        nf.isGroupingUsed = false
                        nf.roundingMode = RoundingMode.HALF_UP
                        nf.minimumIntegerDigits = 1
                        nf.minimumFractionDigits = 2
                        nf.maximumFractionDigits = 2
                        val noZeros = BigDecimal(nf.format(value)).stripTrailingZeros()
                        mBinding.tvCoupon.text = "减" + noZeros.toPlainString() + "元"
                    }

                    // The end time is kept in prefs, so one round carries over across visits. A
                    // missing value (0) or a passed end time starts a new round of countDown
                    // minutes, e.g. 15 adds 900_000 ms. Without a type-4 package countDown is 0,
                    // so every pass restarts at once and shows 00:00:00.
                    // A reload replaces the running countdown rather than adding a second one.
                    couponJob?.cancel()
                    // The loop runs on GlobalScope's default dispatcher until couponJob is
                    // cancelled, because countdownActive is never set false.
                    couponJob = GlobalScope.launch {
                        while (countdownActive) {
                            // 倒计时未开始或已结束时重新开始一轮并保存结束时间
                            if (lastTime == 0L || (lastTime - System.currentTimeMillis()) <= 0) {
                                lastTime = System.currentTimeMillis() + countDown * 60_000
                                SpUtils.putLong("key_coupon_last_time", lastTime)
                            }

                            // For example, 75_430 ms left gives 75 s, shown as 01 minutes and 15
                            // seconds, and 75_430 / 10 % 100 = 43 hundredths. Minutes are not
                            // capped at 59.
                            var remaining = lastTime - System.currentTimeMillis()
                            if (remaining < 0) remaining = 0
                            val totalSeconds = remaining / 1_000
                            val minutes = totalSeconds / 60
                            val seconds = totalSeconds % 60
                            val ms = remaining / 10 % 100
                            val minuteText = "%02d".format(minutes) // 分钟部分
                            val secondText = "%02d".format(seconds) // 秒数部分
                            val msText = "%02d".format(ms) // 毫秒部分
                            // Views are touched only on the UI thread, since the loop itself runs
                            // off it.
                            runOnUiThread {
                                mBinding.tvCountdownMinute.text = minuteText
                                mBinding.tvCountdownSecond.text = secondText
                                mBinding.tvCountdownMillis.text = msText
                            }
                            // 每 100 毫秒刷新一次
                            delay(100L)
                        }
                    }
                } else {
                    hideView(mBinding.clCoupon)
                }
            }
        }

        // A failed load shows the network error dialog; a false value does nothing.
        viewModel.loadFailed.observe(this) { failed ->
            if (failed) {
                VipDialogHelper.show(this, getString(R.string.network_error))
            }
        }
        // Starts the package request; its result arrives through vipPackages or loadFailed.
        viewModel.loadVipPackage()
        viewModel.orderInfo.observe(this) { result ->
            // Only the answer to this page's own request is paid; the value held for polling is
            // handed again to a new observer (a rotation) and must not start a second payment.
            if (!viewModel.orderPending) return@observe
            viewModel.orderPending = false
            // A null order is treated as a lost session: the user is asked to log in again and the
            // loading dialog closes.
            if (result == null) {
                Toast.makeText(
                    applicationContext,
                    "请重新登录",
                    Toast.LENGTH_LONG).show()
                dismissLoadingDialog()
            } else {
                WidgetHelper.update(this)
                // 按下单时的支付渠道调起微信或支付宝支付
                if (viewModel.orderChannel == BuyVipReqData.PAYMENT_CHANNEL_WX) {
                    WeChatApi.pay(this.javaClass.canonicalName!!, this, result)
                } else {
                    val orderInfo = result.orderInfo
                    // 调用支付接口，获取支付结果
                    val payRunnable = AliPayRunnable(0, this, orderInfo, payHandler)
                    // The Alipay call runs on a new thread, and its result comes back through
                    // payHandler.
                    Thread(payRunnable).start()
                }
            }
        }

        viewModel.loginError.observe(this, LoginResultObserver(this, 0))

        LiveEventBus.get<Any>("event_wx_pay").observe(this, VipPackageEventObserver(4,
            this))

        LiveEventBus.get<Any?>("event_wx_auth").observe(this, LoginResultObserver(this, 1))
        //监听loginInfo
        viewModel.loginInfo.observe(this) {
            dismissLoadingDialog()
            showLoadingDialog("加载中")
            viewModel.refreshCount = 0
            viewModel.refreshMemberPackage()
        }

        // paySuccessStatus shows the success toast and refreshes the button text, 0 shows the
        // update failure toast, and any other value is ignored.
        viewModel.payStatus.observe(this) {

            if (it == viewModel.paySuccessStatus) {
                WidgetHelper.update(this)
                val toast = Toast(this)
                val view: View = LayoutInflater.from(this).inflate(BaseR.layout.snacbar_black_layout, null)
                val toat_text: TextView = view.findViewById<TextView>(BaseR.id.toast_text)!!
                toat_text.setText("支付成功")
                toast.setView(view)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.setDuration(Toast.LENGTH_SHORT)
                toast.show()
                updatePayButtonText()
                dismissLoadingDialog()
            }
            else if (it == 0) {
                Toast.makeText(applicationContext, "更新信息失败，请退出app重新进入", Toast.LENGTH_LONG).show()
                dismissLoadingDialog()
            }
        }

        viewModel.memberPackageLoaded.observe(this) { _ ->
            dismissLoadingDialog()
            // Only the reload after a login that a Pay tap started goes on to pay, and only
            // with a logged-in user; any other reload (or a rotation) just refreshes the page.
            val resumePay = viewModel.payAfterLogin && UserDataController.currentUser != null
            viewModel.payAfterLogin = false
            //判断是否超级会员
            val isSuperMember: Boolean = UserDataController.currentUser?.let {
                // A super member needs both vipStatus 1 and lifelong; no user counts as not a
                // super member.
                it.vipStatus == 1 && it.lifelong
            } ?: false
            // 超级会员关闭页面，openType 为 100 时先打开首页
            if (isSuperMember) {
                if (openType == 100) {
                    startActivity(Intent(this@VipPackageActivity2, MainAc::class.java))
                }
                finish()
            }
            // 非超级会员更新支付按钮文案后继续支付
            else {
                updatePayButtonText()
                if (!resumePay) return@observe
                // The channel is read before the coroutine starts, from the tap that asked for the
                // login.
                val channel = viewModel.pendingPayChannel
                launchIoInActivity {

                    // When a package id is remembered, it is mapped back to a row index, and the
                    // last mostSelect package stands in when the id is gone.
                    if (this@VipPackageActivity2.selectedPosition != -1) {

                        val posi = runOnDefault {
                            val packages = viewModel.vipPackages.value
                            var indexFirst: Int = packages?.indexOfFirst {
                                it != null && it.id == selectedPosition
                            } ?: -1
                            if (indexFirst == -1 && packages != null) {
                                for (vipPackage in packages) {
                                    if (vipPackage != null && vipPackage.mostSelect) {
                                        indexFirst = packages.indexOf(vipPackage)
                                    }
                                }
                            }
                            indexFirst
                        }

                        val packageId = viewModel.vipPackages.value?.getOrNull(posi)?.id
                        selectPackage(posi)

                        // Paying goes on only if the row found still has the remembered id. A
                        // mostSelect fallback gives another id, and no match gives posi -1 and a
                        // null packageId; in both cases the coroutine stops without paying, though
                        // selectPackage has already moved the selection.
                        if (this@VipPackageActivity2.selectedPosition != packageId) {
                            if (this@VipPackageActivity2.selectedPosition != -1) {
                                return@launchIoInActivity
                            }
                        }
                    }
                    // A payment from the retain dialog uses the view model's selected index;
                    // otherwise the adapter selection. Either way with the channel of the tap
                    // that asked for the login.
                    if (autoPayPending) {
                        startPay(channel, viewModel.getSelectedIndex())
                        autoPayPending = false
                    } else {
                        startPay(channel, vipAdapter.selectedPosition)
                    }
                }
            }
        }

    }

    /**
     * A new Random is created on each call.
     */
    private fun randomTimeText(): String {
        return timeRandomTexts[Random().nextInt(timeRandomTexts.size)]
    }

    /**
     * Two random numbers from 100 to 999 around asterisks, for example 137***402.
     */
    private fun maskedPhone(): String {
        val random = Random()
        return "${random.nextInt(900) + 100}***${random.nextInt(900) + 100}"
    }

    /**
     * Needs a loaded, non-empty package list, which holds because its only callers are in the
     * vipPackages observer. A null package name gives an empty string.
     */
    private fun randomPackageName(): String {
        val random = Random()
        val index = random.nextInt(viewModel.vipPackages.value!!.size)
        return viewModel.vipPackages.value!![index]?.name ?: ""
    }

    /**
     * Sets the adapter selection by row index, where -1 clears it, and refreshes the package UI
     * even when the index is unchanged. It then scrolls the list only when the selected cell is
     * not fully visible.
     */
    fun selectPackage(index: Int) {
        if (index != vipAdapter.selectedPosition) {
            vipAdapter.selectedPosition = index
            vipAdapter.notifyDataSetChanged()
        }
        updateVipInfo()
        if (vipAdapter.selectedPosition != -1) {
            //自动滚动
            if (mBinding.rvVipPackage.layoutManager is LinearLayoutManager) {
                val layoutManager = mBinding.rvVipPackage.layoutManager as LinearLayoutManager
                val firstVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
                // 选中项已完整显示时不滚动
                if (vipAdapter.selectedPosition in firstVisibleItemPos..lastVisibleItemPos) {
                    return
                }
                mBinding.rvVipPackage.smoothScrollToPosition(vipAdapter.selectedPosition)
            }
        }
    }

    /**
     * Returns early with no packages or no selection, which also skips the button text update at
     * the end.
     */
    fun updateVipInfo() {
        if (vipAdapter.data.isEmpty() || vipAdapter.selectedPosition == -1) {
            return
        }
        val vipPackage = vipAdapter.getItem(vipAdapter.selectedPosition)
        vipPackage?.let {
            val autoRenewalTxt = getString(R.string.auto_renewal_txt)
            val agreementTxt: String
            // Auto-renew packages can only be paid by Alipay: WeChat is hidden and the Alipay area
            // keeps originalWidth.
            if (it.packageType == 20) {
                // 自动续费套餐：选中支付宝并隐藏微信支付
                selectPayChannel(BuyVipReqData.PAYMENT_CHANNEL_ALI)
                hideView(mBinding.wechatPayLayout)
                setPayLayoutWeight(2)
                // 控制自动续费提示文本的开关
                val showAutoRenewTips = !SpUtils.getBoolean("love_show_zdxf_wbts_switch")
                if (showAutoRenewTips) {
                    mBinding.tvAutoDayTips.text = it.remark
                    showView(mBinding.tvAutoDayTips)
                } else {
                    makeInvisible(mBinding.tvAutoDayTips)
                }
                // When this switch is on the checkbox is hidden, so tryPay no longer asks for
                // agreement before paying.
                val enableAgreementAutoRenew = SpUtils.getBoolean("love_vip_autorenew_page_switch")
                if (enableAgreementAutoRenew) {
                    agreementTxt = getString(R.string.member_agreement_content3)
                    //隐藏自动续费协议复选框区域
                    makeInvisible(mBinding.checkBoxLay)
                } else {
                    agreementTxt = getString(R.string.member_agreement_content)
                    //显示自动续费协议复选框区域
                    showView(mBinding.checkBoxLay)
                }
            } else {
                setPayLayoutWeight(1)
                showView(mBinding.wechatPayLayout)
                agreementTxt = getString(R.string.member_agreement_content2)
                makeInvisible(mBinding.tvAutoDayTips)
                makeInvisible(mBinding.checkBoxLay)
            }

            // agreementTxt is a format string whose two slots take the two link texts. Each pair
            // below ties one of those texts to the web page its tap opens, drawn in linkColor.
            val s = String.format(agreementTxt, autoRenewalTxt, memberAgreementTxt)
            val linkColor: Int = ContextCompat.getColor(this, R.color.skin_FF763E)
            val list = ArrayList<Pair<String, (String) -> Unit>>()
            list.add(
                autoRenewalTxt to { _: String ->

                    WebActivity.WebLauncher.startAutoRenewal(this)
                }
            )
            list.add(
                memberAgreementTxt to { _: String ->

                    WebActivity.WebLauncher.startMemberService(this)
                }
            )

            mBinding.tvAgreement.text = buildSpannable(s, linkColor, list, true)
        }
        updatePayButtonText()
    }

    /**
     * 调整支付宝支付区域的宽度权重
     */
    private fun setPayLayoutWeight(position: Int) {
        // Only LinearLayout params carry a weight; with other params the width is left as it is.
        if (mBinding.alipayPayLayout.layoutParams is LinearLayout.LayoutParams) {
            val layoutParams: LinearLayout.LayoutParams =
                mBinding.alipayPayLayout.layoutParams as LinearLayout.LayoutParams
            // 2：使用固定宽度；其他：按权重平分
            if (position == 2) {
                layoutParams.weight = 0f
                layoutParams.width = originalWidth
            } else {
                layoutParams.weight = 1f
                layoutParams.width = 0
            }
            // Setting the params again makes the view lay out with the new width.
            mBinding.alipayPayLayout.layoutParams = layoutParams
        }
    }

    /***
     * 更新支付按钮文案
     */
    private fun updatePayButtonText() {
        // A packageType 4 selection shows the lifetime label.
        var curVipPackage: VipPackage? = null
        if (vipAdapter.selectedPosition != -1) {
            curVipPackage = vipAdapter.getItem(vipAdapter.selectedPosition)
        }
        if (curVipPackage != null && curVipPackage.packageType == 4) {
            mBinding.payBut.text = "永久使用"
        } else {
            // && binds tighter than ||, so a user is a member when vipStatus is 1 or when
            // vipExpireTime is set and nonzero; a user with a past expiry still sees the renew
            // text.
            val isVip =
                UserDataController.currentUser?.vipStatus == 1 ||
                        UserDataController.currentUser?.vipExpireTime != null && UserDataController.currentUser?.vipExpireTime != 0L
            if (!isVip) {
                // 首次开通 非会员
                val memberOpenSuccessTxt = getString(R.string.member_open_success)
                mBinding.payBut.text = memberOpenSuccessTxt
            } else {
                // 续费
                val memberRenewTxt = getString(R.string.now_renewal)
                mBinding.payBut.text = memberRenewTxt
            }
        }
    }

    /**
     * Returns without feedback for an unknown channel, no adapter selection, or no package at the
     * index. Otherwise it shows the loading dialog and asks the view model for an order at
     * vipPackagePosition, which comes from the view model's index when the retain dialog started
     * the payment.
     */
    private fun startPay(paymentChannel: Int, vipPackagePosition: Int

    ) {
        if (paymentChannel != BuyVipReqData.PAYMENT_CHANNEL_WX
            && paymentChannel != BuyVipReqData.PAYMENT_CHANNEL_ALI
        ) {
            return
        }
        if (vipAdapter.selectedPosition < 0) {
            return
        }
        val vipPackage: VipPackage? = vipAdapter.getItem(vipPackagePosition)
        if (vipPackage == null) {
            return
        }

        showLoadingDialog("支付中..")

        viewModel.startToPay(vipPackagePosition, paymentChannel)

        autoPayPending = false
    }

    override fun onBackPressed() {
        // The retain dialog needs the stored switch and a cleared exitDialogShown flag, which is
        // shared through VipPackageActivity and set once the dialog shows.
        val showRetain = !VipPackageActivity.exitDialogShown && SpUtils.getBoolean("love_hyzxpage_exitpage_switch")
        if (showRetain) {
            val isVip = UserDataController.currentUser?.vipStatus == 1
            if (!isVip && viewModel.hasSelectedPackage()) {
                val pkg = viewModel.getSelectedPackage()!!

                val retainDialog = VipRetainDialog(
                    this@VipPackageActivity2,
                    pkg.currentPrice,
                    pkg.originalPrice
                ).apply {
                    // The channel chosen in the dialog pays the view model's selected package;
                    // autoPayPending keeps that index if a login comes first.
                    onPayChannelSelected = { channel ->
                        autoPayPending = true
                        tryPay(channel, viewModel.getSelectedIndex())
                    }
                    // Closing the dialog runs the back press again, and since exitDialogShown is
                    // now true, this time the page leaves.
                    onDismissCallback = {
                        this@VipPackageActivity2.onBackPressed()
                    }
                }
                // The current channel is copied into the dialog before show(), which draws it.
                retainDialog.payChannel = payChannel
                retainDialog.show()
                VipPackageActivity.exitDialogShown = true
                return
            }
        }
        // Entry type 100 opens MainAc before this page goes back.
        if (openType == 100) {

            this.startActivity(Intent(this@VipPackageActivity2, MainAc::class.java))
            onBackPressedDispatcher.onBackPressed()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Counts a page view on each resume, but only when analytics is initialized.
        if (AnalyticsUtil.isInitialized()) {
            logError("love_hyzx_show", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_hyzx_show")
        }
        // Restarts the purchase ticker that onStop halts.
        mBinding.textBanner.startAutoScroll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown runs in GlobalScope, so it is stopped with the page.
        couponJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        // 停止购买记录的自动滚动
        val textBanner = mBinding.textBanner
        // Removes the pending scroll step and clears the started flag, so the ticker is idle while
        // the page is hidden.
        if (textBanner.isStarted) {
            textBanner.removeCallbacks(textBanner.autoScrollRunnable)
            textBanner.autoScrollRunnable = null
            textBanner.isStarted = false
        }
    }

    fun tryPay(payChannel: Int, vipPackageIndex: Int) {
        // No selection does nothing.
        if (vipPackageIndex == -1) {
            return
        }

        if (AnalyticsUtil.isInitialized()) {
            logError("love_hyzx_ktvip_click", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_hyzx_ktvip_click")
        }
        // The package id, not the row index, is kept so that a later reload can find the same
        // package again.
        this@VipPackageActivity2.selectedPosition =
            vipAdapter.getItem(vipPackageIndex)?.id ?: -1
        // The agreement dialog comes first only while the auto-renew checkbox area is visible and
        // unticked.
        if (!mBinding.checkBox.isChecked && mBinding.checkBoxLay.visibility == View.VISIBLE) {
            autoAgreementDialog.show()
        } else {
            val user = UserDataController.currentUser
            if (user == null) {
                // Without a user in memory, the one stored under KEY_USER_DATA is restored before
                // deciding whether to log in.
                UserDataController.currentUser =
                    SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
            }

            UserDataController.currentUser?.let {
                startPay(payChannel, vipPackageIndex
                 )
            } ?: run {
                // The payment resumes after the login, with this tap's channel.
                viewModel.payAfterLogin = true
                viewModel.pendingPayChannel = payChannel
                loginDialog.show()
            }
        }
    }

    /**
     * Counts the failure, closes the loading dialog and shows a centered toast.
     */
    fun onPayFailed() {
        if (AnalyticsUtil.isInitialized()) {
            logError("love_hyzx_pay_fail", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_hyzx_pay_fail")
        }
        dismissLoadingDialog()
        val toast = Toast(this)
        val view: View = LayoutInflater.from(this).inflate(BaseR.layout.snacbar_black_layout, null)
        val toat_text: TextView = view.findViewById<TextView>(BaseR.id.toast_text)!!
        toat_text.setText("支付失败")
        toast.setView(view)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * A confirmed Alipay result restarts order polling with pollCount 0, moves a pending coupon
     * type from 1 to 2, and closes the page 500 ms later from GlobalScope.
     */
    fun onPaySuccess() {
        if (AnalyticsUtil.isInitialized()) {
            logError("love_hyzx_pay_succ", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_hyzx_pay_succ")
        }


        showLoadingDialog("正在更新信息..")
        viewModel.pollCount = 0
        viewModel.getOrderInfo()
        if (CouponUtil.pendingType == 1) {
            CouponUtil.pendingType = 2
        }
        GlobalScope.launch {
            delay(500L)
            finish()
        }
    }

    /**
     * The light page needs dark status bar icons.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    companion object VipLauncher {
        private const val VIP_OPEN_TYPE = "key_open_type"

        /**
         * Returns null while the love_passon_switch preference is on, so start2 then opens
         * nothing.
         */
        fun createIntent(context: Context, vipOpenType: Int): Intent? {
            //判断passon开关是否开启
            if (SpUtils.getBoolean("love_passon_switch")) {

                logError(
                    "CommonSwitch.OCR_PASSON_SWITCH 开启状态", null
                )

                return null
            }
            return Intent(context, VipPackageActivity2::class.java).apply {
                putExtra(VIP_OPEN_TYPE, vipOpenType)
            }
        }

        /**
         * Opens the page only when createIntent gives an intent.
         */
        fun start2(context: Context, vipOpenType: Int) {
            createIntent(context, vipOpenType)?.let {
                context.startActivity(it)
            }
        }
    }

    /**
     * Stores the channel and highlights its option; any value other than the two known channels
     * leaves both options unselected.
     */
    private fun selectPayChannel(channel: Int) {
        payChannel = channel
        if (channel == BuyVipReqData.PAYMENT_CHANNEL_WX) {
            mBinding.ivWechatCheck.setImageResource(R.mipmap.icon_membership_select)
            mBinding.ivAlipayCheck.setImageResource(R.mipmap.icon_membership_unselect)
            mBinding.wechatPayLayout.setBackgroundResource(R.drawable.bg_vip_pay_wxpay)
            mBinding.alipayPayLayout.setBackgroundResource(R.drawable.bg_vip_pay_unselect)
        } else if (channel == BuyVipReqData.PAYMENT_CHANNEL_ALI) {
            mBinding.ivWechatCheck.setImageResource(R.mipmap.icon_membership_unselect)
            mBinding.ivAlipayCheck.setImageResource(R.mipmap.icon_membership_select)
            mBinding.wechatPayLayout.setBackgroundResource(R.drawable.bg_vip_pay_unselect)
            mBinding.alipayPayLayout.setBackgroundResource(R.drawable.bg_vip_pay_alipay)
        } else {
            mBinding.ivWechatCheck.setImageResource(R.mipmap.icon_membership_unselect)
            mBinding.ivAlipayCheck.setImageResource(R.mipmap.icon_membership_unselect)
            mBinding.wechatPayLayout.setBackgroundResource(R.drawable.bg_vip_pay_unselect)
            mBinding.alipayPayLayout.setBackgroundResource(R.drawable.bg_vip_pay_unselect)
        }
    }
}
