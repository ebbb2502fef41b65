/*
 * Keeps coupon state shared by all screens: the current voucher and the VIP package list, each
 * cached in memory and persisted through SpUtils, plus a CouponHelper per activity in helpers.
 * toCallbackAction finds or creates an activity's helper on the main thread and shows or tears
 * down its floating view. checkCouponStatus then either shows that view, when the stored voucher
 * has not expired, or starts a new claim through the helper. setVoucher updates cache and storage
 * and posts voucherChanged for observers.
 */
package com.obbedor.lyzs.ui.discount

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.launchOnBackground
import com.seldeno.lib_base.ext.launchOnMain
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnMain
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.obbedor.lyzs.data.bean.MemberUserVoucherBean
import com.obbedor.lyzs.ui.InputMethod.InputShowPickerAc
import com.obbedor.lyzs.ui.levitate.TransparentAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.obbedor.lyzs.ui.vip.VipPackage
import util.JsonUtils
import java.text.SimpleDateFormat
import java.util.Locale

object CouponUtil {
    val voucherInfoKey = "VOUCHER_INFO_KEY"
    val vipPackageListKey = "VIP_PACKAGE_LIST"

    /**
     * 等待弹窗的代办事项
     */
    var pendingType:Int = 0

    var cachedIndex = -1

    /**
     * 检查优惠券状态，显示优惠券悬浮窗或领取优惠券
     * @param activity 当前Activity
     * @param type 动作类型
     */
    fun checkCouponStatus(activity: FragmentActivity, @CouponType type: Int) {
        //待办类型为2时只重置，不再进行后续操作
        if (pendingType == 2){
            pendingType = 0
            return
        }
        // Uses the latest helper registered for this activity; with none registered, nothing
        // happens.
        val c = helpers.lastOrNull { it.activity == activity } ?: return
        //用户未同意隐私政策或vip状态下不显示优惠券相关信息
        if(!SpUtils.getBoolean("privacy_consent_key") || UserDataController.currentUser?.vipStatus==1){
            return
        }
        //在存在有效优惠券时，显示优惠券悬浮窗
        if(hasValidVoucher()){
            logError("已存在有效优惠券")
            c.showCouponView()
        } else {
            logError("领取优惠券")
            //取消之前的领券任务
            c.voucherJob?.let { cancelJob(it) }
            // The earlier claim job is cancelled first, so each helper has at most one claim
            // running; checkCouponInfo keeps its new job in voucherJob.
            c.checkCouponInfo(type)
        }
    }

    /**
     * Filled by toCallbackAction, which adds a helper only when the activity has none yet; it is
     * read and changed on the main thread there.
     */
    val helpers = ArrayList<CouponHelper>()

    val voucherChanged = UnPeekLiveData<Boolean>(false)

    private var vipPackages: List<VipPackage>? = null
    /**
     * Falls back to the stored JSON when the memory copy is null or empty; a failed parse is
     * logged and leaves null, so the next call tries storage again.
     */
    fun getVipPackages(): List<VipPackage>? {
        if (vipPackages.orEmpty().isEmpty()) {
            val vipListStr = SpUtils.getString(vipPackageListKey)
            vipPackages = runCatching<List<VipPackage>> {
                val type = object : TypeToken<List<VipPackage>>() {}.type
                JsonUtils.fromJson(vipListStr, type) as MutableList<VipPackage>
            }.onFailure { logError(it) }.getOrNull()
        }
        return vipPackages
    }

    /**
     * Replaces the memory copy and the stored JSON together, so later getVipPackages calls return
     * a non-empty list without parsing.
     */
    fun saveVipPackages(data:ArrayList<VipPackage>?){
        vipPackages = data
        SpUtils.putString(vipPackageListKey, JsonUtils.Object2Json(vipPackages))
    }

    val windowYKey = "COUPON_WINDOW_Y"

    private var cachedVoucher: MemberUserVoucherBean? = null

    /**
     * Loads from SpUtils only when the memory copy is null (or an empty list or map), so a stored
     * voucher is picked up after a process restart.
     */
    fun getVoucher(): MemberUserVoucherBean? {
        val cached: Any? = cachedVoucher
        if (cached == null || (cached is List<*> && cached.isEmpty()) || (cached is Map<*, *> && cached.isEmpty())) {
            cachedVoucher =
                SpUtils.getObject(MemberUserVoucherBean::class.java, voucherInfoKey)
        }
        return cachedVoucher
    }

    fun hasValidVoucher(): Boolean {
        val cache = getVoucher()
        return cache.isVoucherValid()
    }

    /**
     * Does nothing when the new voucher equals the cached one, so observers of voucherChanged get
     * no extra event; otherwise memory, storage and the live data are all updated.
     */
    fun setVoucher(voucher: MemberUserVoucherBean?) {
        if(cachedVoucher!=voucher){
            cachedVoucher = voucher
            voucherChanged.postValue(true)
            SpUtils.putObject(cachedVoucher, voucherInfoKey)
        }
    }

    /**
     * Null, empty, or an end time that fails to parse all count as invalid. Otherwise it is valid
     * only while the parsed end instant is strictly later than now: an end 1000 ms ahead gives
     * true, and one equal to now gives false.
     */
    fun MemberUserVoucherBean?.isVoucherValid(): Boolean {
        val bean: Any? = this
        if (bean == null || (bean is List<*> && bean.isEmpty()) || (bean is Map<*, *> && bean.isEmpty())) {
            return false
        }
        val endTimeStr = this!!.voucherEndTime
        // 结束时间格式为 yyyy-MM-dd HH:mm:ss，解析失败视为已过期
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val endDate = endTimeStr.runCatching { sdf.parse(this) }
            .onFailure { logError(it) }
            .getOrNull()
        val currentTime = System.currentTimeMillis()
        return endDate?.time?.let { it > currentTime } ?: false
    }

    /**
     * Type 1 shows the floating coupon view, type 2 only makes sure a helper exists, and type 3
     * cancels the helper's claim and countdown jobs before removing its view; any thrown error is
     * ignored.
     */
    fun toCallbackAction(activity: AppCompatActivity , @CouponType type: Int){
        runCatching {
            activity.launchOnBackground {
                // The helper list and the helper's views change on the main thread only.
                runOnMain {
                    var helper = helpers.indexOfFirst { it.activity == activity }
                        .takeIf { it != -1 }
                        ?.let { helpers[it] }
                        ?: CouponHelper(activity).also { helpers.add(it) }
                    when(type){
                        1 -> {
                            helper.showCouponView()
                        }

                        2 -> {
                        }

                        3 -> {
                            //这里取消所有倒计时，再销毁所有视图
                            cancelJob(helper.voucherJob)
                            cancelJob(helper.countdownJob)
                            helper.removeCouponView()
                        }
                    }
                }
            }
        }.onFailure {  }
    }
    /**
     * 检查是不是需要显示优惠券弹窗
     * @param activity 当前Activity
     * @return true:显示；false:不显示
     */
    fun shouldShowCoupon(activity: Activity):Boolean{
        // Only AppCompatActivity screens outside the three excluded classes, whose class name
        // contains one of the two package prefixes, qualify.
        return activity is AppCompatActivity && activity.javaClass != SplashAc::class.java && activity.javaClass != TransparentAc::class.java && activity.javaClass!= InputShowPickerAc::class.java &&
                (activity.javaClass.toString().contains("com.obbedor.lyzs") || activity.javaClass.toString().contains("com.seldeno."))
    }
}
