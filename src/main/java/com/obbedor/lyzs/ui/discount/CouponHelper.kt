/*
 * Shows a draggable floating coupon window on top of an activity's decor view, fills it from the
 * voucher held by CouponUtil, and refreshes its countdown every second. Data flows from
 * checkCouponInfo to getMemberVoucherList, which stores the first valid voucher and then calls
 * showCouponView and showCouponDialog. The window's vertical position is clamped by updatePosition
 * and persisted through CouponUtil.cachedIndex and SpUtils. Three jobs (dialog, voucher,
 * countdown) run on the activity, and release cancels them together.
 */
package com.obbedor.lyzs.ui.discount

import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.launchOnBackground
import com.seldeno.lib_base.ext.launchOnMain
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.ext.runOnMain
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.ext.toJson2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.data.DataRepository
import com.obbedor.lyzs.databinding.ItemCouponWindowBinding
import com.obbedor.lyzs.ui.vip.VipPackage
import com.obbedor.lyzs.util.AppUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CouponHelper(val activity: AppCompatActivity) {

    private var dialogJob: Job? = null
    var countdownJob: Job? = null
    var voucherJob: Job? = null
    private var binding: ItemCouponWindowBinding? = null
    /**
     * Built on first access; release reads isShowing here, so it can create the dialog instance
     * just to check it.
     */
    private val couponDia by lazy {
        CouponPaymentDia(activity)
    }
    var dragStartY = 0
    /**
     * Status bar height, the smallest top margin the window may take.
     */
    private val limitRangeYMin by lazy { AppUtil.getStatusBarHeight(activity) }
    var scale: Float = 0f

    val rootView: View
        get() = activity.window.decorView.rootView

    /**
     * Acts only while a valid voucher exists: it clears the voucher, cancels all three jobs,
     * detaches the window and dismisses the dialog if it is open.
     */
    fun release() {
        if (CouponUtil.hasValidVoucher()) {
            CouponUtil.setVoucher(null)
            cancelJob(dialogJob)
            cancelJob(voucherJob)
            cancelJob(countdownJob)
            removeCouponView()
            couponDia.apply { if (isShowing) dismiss() }
        }
    }

    var timestamp = 0L
    /**
     * Stays 0 until the first layout pass measures the window; updatePosition treats 0 as no lower
     * bound.
     */
    private var maxY = 0
    fun removeCouponView() {
        if (binding != null) {
            if (rootView is ViewGroup) {
                (rootView as ViewGroup).removeView(binding?.root)
            }
            // Clearing the binding makes the next showCouponView inflate a fresh window.
            binding = null
        }
    }

    /**
     * Clamps y into [status bar height, maxY]; with a 72 px status bar and maxY 2100, y=30 becomes
     * 72 and y=2500 becomes 2100.
     */
    fun updatePosition(y: Int) {
        val rootView = binding?.root
        if (rootView == null) return
        var newY = y
        if (newY < limitRangeYMin) {
            newY = limitRangeYMin
        }
        if (maxY != 0 && newY > maxY) {
            newY = maxY
        }
        // An unchanged position returns before saving anything.
        if (newY == rootView.top) {
            return
        }
        if (CouponUtil.cachedIndex != newY) {
            CouponUtil.cachedIndex = newY
            SpUtils.putInt(CouponUtil.windowYKey, CouponUtil.cachedIndex)
        }
        setTopMargin(newY, rootView)
    }

    /**
     * 更新倒计时
     */
    fun updateCountdown() {
        // Once the voucher expires, this clears it and removes the window on the next tick.
        if (!CouponUtil.hasValidVoucher()) {
            CouponUtil.setVoucher(null)
            removeCouponView()
            return
        }
        // hasValidVoucher just returned true, so a voucher is expected here.
        val couponDraw = CouponUtil.getVoucher()!!
        val endTime: Long = runCatching {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .parse(couponDraw.voucherEndTime)!!.time
        }.onFailure {
            // An unparseable end time is logged and counts as 0, which makes the remaining seconds
            // negative.
            it.logError()
        }.getOrDefault(0)
        // Integer division truncates, so 1999 ms left shows as 1 s.
        val sec = (endTime - System.currentTimeMillis()) / 1000
        binding?.textCoupon?.text = AppUtil.formatCountdown(sec)
    }

    private suspend fun getMemberVoucherList() {
        val result = DataRepository.getMemberUserVouchers(UserDataController.currentUser?.accessToken ?: "")
        if (result?.isSuccess() == true && result.data?.isNotEmpty() == true) {
            result.data?.size.logError("vouchers.data")
            // May be null when no voucher is valid; setVoucher(null) then makes both show calls
            // return early.
            val voucher = result.data!!.firstOrNull {
                with(CouponUtil) { it.isVoucherValid() }
            }
            toJson2(voucher).logError("优惠券信息")
            CouponUtil.setVoucher(voucher)
            showCouponView()
            showCouponDialog()
        }
    }

    fun showCouponView() {
        // Nothing is shown until the privacy consent flag is set.
        if (!SpUtils.getBoolean("privacy_consent_key")) {
            return
        }
        if (!CouponUtil.hasValidVoucher()) {
            return
        }
        if (activity.isFinishing) {
            "activity已销毁".logError()
            return
        }
        if (binding == null && rootView is ViewGroup) {
            // Attached directly to the decor view and inflated only once per binding.
            binding = ItemCouponWindowBinding.inflate(activity.layoutInflater, rootView as ViewGroup, true).apply {
                // 窗口拖动监听器: a drag moves the window, a tap opens the coupon dialog
                constraintLayout.setOnTouchListener(CouponWindowTouchListener(this@CouponHelper, this))
                // Posted so it runs after layout, when width and height are known.
                root.post {
                    scale = (root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin / root.width.toFloat()
                    // Keeps the window 1.5 heights above the screen bottom, e.g. 2400 - 1.5 × 200
                    // = 2100.
                    maxY = (BaseApp.properties.appContext.resources.displayMetrics.heightPixels - root.height * 1.5).toInt()
                }
            }
        }

        // -1 means no position loaded yet; the saved value is used, otherwise 60% of the real
        // display height (2400 px gives 1440).
        if (CouponUtil.cachedIndex == -1) {
            // 默认位置为屏幕高度的 60%
            val context: Context = BaseApp.properties.appContext
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
            CouponUtil.cachedIndex = SpUtils.getInt(CouponUtil.windowYKey, (metrics.heightPixels * 0.6).toInt())
        }
        updatePosition(CouponUtil.cachedIndex)
        binding?.root?.showView()
        CouponUtil.getVoucher()?.apply {
            when (voucherType) {
                // Type 1 is an amount in cents shown in yuan: 1250 becomes "12.50" and then
                // "12.5", and 1000 becomes "10".
                1 -> {
                    binding?.textDescription?.let {
                        // 转换为元，最多保留两位小数并去掉末尾的 0
                        val nf = NumberFormat.getInstance(Locale.US)
                        // Locale.US and no grouping make the output a plain decimal string that
                        // BigDecimal can parse.
                        nf.isGroupingUsed = false
                        nf.roundingMode = RoundingMode.HALF_UP
                        nf.minimumIntegerDigits = 1
                        nf.minimumFractionDigits = 2
                        nf.maximumFractionDigits = 2
                        it.text = BigDecimal(nf.format((voucherDiscount / 100f).toDouble())).stripTrailingZeros().toPlainString()
                    }
                    binding?.textExpiry?.text = "元"
                }

                // Type 2 shows the discount value unchanged as a percentage.
                2 -> {
                    binding?.textDescription?.text = voucherDiscount.toString()
                    binding?.textExpiry?.text = "%"
                }
                else -> return
            }
        }
        updateCountdown()
        // Cancelling first keeps a single countdown loop when showCouponView is called again.
        cancelJob(countdownJob)
        if (CouponUtil.hasValidVoucher()) {
            countdownJob = activity.launchOnBackground {
                // Runs until countdownJob is cancelled.
                while (true) {
                    // The loop waits off the main thread; the views change on it.
                    runOnMain {
                        updateCountdown()
                    }
                    delay(1000)
                }
            }
        }
    }

    fun checkCouponInfo(retainScene: Int) {
        // Only when detainment info for the scene comes back non-empty are vouchers fetched.
        voucherJob = activity.launchOnMain {
            val result = DataRepository.getMemberDetainmentInfo(UserDataController.currentUser?.accessToken ?: "", retainScene, "")
            val data = result?.data
            // 数据为空（null、空列表或空映射）时不获取优惠券
            val isEmptyData = data == null || (data is List<*> && data.isEmpty()) || (data is Map<*, *> && data.isEmpty())
            if (result?.isSuccess() == true && !isEmptyData) {
                getMemberVoucherList()
            }
        }
    }

    // 优惠券弹窗
    fun showCouponDialog() {
        if (activity.isFinishing) {
            "activity已销毁".logError()
            return
        }
        if (!CouponUtil.hasValidVoucher()) {
            return
        }
        // A newer call replaces a pending dialog job, so packages are fetched and the dialog is
        // shown at most once per call.
        cancelJob(dialogJob)
        dialogJob = activity.launchOnMain {
            // Packages are loaded only when the cache is empty, on the default dispatcher.
            if (CouponUtil.getVipPackages().isNullOrEmpty()) {
                runOnDefault {
                    runCatching {
                        UserDataController.getMemPackages()
                    }.getOrNull()?.takeIf { it.isNotEmpty() }?.let {
                        it.map { pkg ->
                            VipPackage(
                                pkg.id,
                                pkg.name,
                                pkg.packageType,
                                pkg.originalPrice.toFloat(),
                                (if (pkg.packageType == 20) pkg.firstPrice else pkg.price).toFloat(),
                                pkg.eachDayPrice?.toFloat()?:0f,
                                pkg.defaultSelected == 1,
                                pkg.countdown,
                                pkg.remark
                            )
                        }.toCollection(ArrayList())
                    }.also {
                        CouponUtil.saveVipPackages(it)
                        "获取会员套餐信息".logError()
                    }
                }
            }
            CouponUtil.getVipPackages()?.size.logError("会员套餐数量")
            // The dialog opens only when packages exist and it is not already showing.
            if (CouponUtil.getVipPackages()?.isNotEmpty() == true) {
                if (!couponDia.isShowing) {
                    couponDia.show()
                }
            }
        }
    }

}
