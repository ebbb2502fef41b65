/*
 * Backs a VIP/coupon purchase screen with cold Flows that the UI collects to log in, load
 * packages, place an order and confirm payment. Login first makes sure a union id is cached in
 * DeviceInfo. startToPay stores the created order in currentOrder, which getOrderInfo then polls
 * by order number. refreshMemberPackage converts the fetched packages and hands them to
 * CouponUtil. Exceptions inside the flows are turned into null, false or 0 results instead of
 * being thrown.
 */
package com.obbedor.lyzs.ui.discount

import android.text.TextUtils
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.data.UrlDataRepository
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.App
import com.obbedor.lyzs.ui.vip.VipPackage
import common.JsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sdk.AppRuntime
import sdk.TrackerUtil
import app.util.DeviceInfo
import app.util.LogUtil
import vip.BuyMemberResult
import vip.UserInfo

class CouponPaymentVM : BaseViewModel() {
    /**
     * Set by startToPay; getOrderInfoRel returns 0 without any request while this is null or has
     * no orderNo.
     */
    var currentOrder: BuyMemberResult? = null
    private var refreshAttempts = 0
    private val retryDelayMs = 2000L
    /**
     * Counts failed order checks across recursive getOrderInfoRel calls. A first poll makes at
     * most three requests (the count reaches 1, 2, then 3 and stops), and nothing in this class
     * resets it.
     */
    var retryCount = 0
    /**
     * Returned by getOrderInfoRel only when the order status is 1.
     */
    val successCode = 1

    override fun loadData() {}

    /**
     * When no id is cached, it reports through TrackerUtil and then polls once a second up to
     * three times, returning true as soon as an id appears; otherwise the final check decides, so
     * the worst case waits about 3 s.
     */
    suspend fun checkUnionId(): Boolean {
        if (resolveUnionId().isNullOrEmpty()) {
            LogUtil.logDebug(
                TAG,
                "UserFragViewModel checkUnionId   90  请求 unionId"
            )
            TrackerUtil.report()
            repeat(3) {
                delay(1000)
                if (!resolveUnionId().isNullOrEmpty()) {
                    return true
                }
            }
        }
        val unionId = resolveUnionId() ?: ""
        val result = !TextUtils.isEmpty(unionId)
        LogUtil.logDebug(
            TAG,
            "UserFragViewModel checkUnionId  102 unionId最终结果 isHaveUnionId = $result "
        )
        return result
    }

    /**
     * Returns the cached device identifier; otherwise it fetches the union id from AppRuntime and
     * caches it, and an empty fetch yields "".
     */
    private fun resolveUnionId(): String? {
        if (!TextUtils.isEmpty(DeviceInfo.getDeviceIdentifier())) {
            return DeviceInfo.getDeviceIdentifier()
        }
        DeviceInfo.setDeviceIdentifier(AppRuntime.getUnionId(BaseApp.appContext))
        return if (TextUtils.isEmpty(DeviceInfo.getDeviceIdentifier())) {
            ""
        } else DeviceInfo.getDeviceIdentifier()
    }

    /**
     * Emits null when no union id can be obtained or when login throws, so collectors always get
     * exactly one value.
     */
    fun login(wxLoginCode: String): Flow<UserInfo?> = flow {
        try {
            LogUtil.logDebug(TAG, "login --- 111")
            if (!checkUnionId()) {
                emit(null)
                return@flow
            }

            LogUtil.logDebug(TAG, "login --- 222")
            val result = UserDataController.login(wxLoginCode)
            LogUtil.logDebug(TAG, "login --- 333")
            emit(result)
        } catch (e: Throwable) {
            emit(null)
        }
    }

    /**
     * 初始化套餐
     */
    private suspend fun realInitData(): ArrayList<VipPackage>? {
        val userDataRepository = UserDataController

        // 获取套餐数据
        var memberPackageList = runCatching {
            userDataRepository.getMemPackages()
        }.getOrNull()

        // Both a failed fetch and an empty list return null, which refreshMemberPackage treats as
        // a reason to try again.
        if (memberPackageList.isNullOrEmpty()) {
            return null
        }

        // 遍历数据 转换为 List<VipPackage>
        val dataList: List<VipPackage> = memberPackageList?.map { item ->
            VipPackage(
                id = item.id,
                name = item.name,
                packageType = item.packageType,
                originalPrice = item.originalPrice.toFloat(),
                currentPrice = if (item.packageType == 20) {
                    // Package type 20 is priced from firstPrice; every other type uses price.
                    item.firstPrice.toFloat()
                } else {
                    item.price.toFloat()
                },
                dayPrice = item.eachDayPrice?.toFloat() ?: 0f,
                mostSelect = item.defaultSelected == 1,
                countdown = item.countdown,
                remark = item.remark,
            )
        } ?: emptyList()

        val mutableList = mutableListOf<VipPackage>()
        mutableList.addAll(dataList)

        // 数据统一处理
        val couponType = CouponUtil.pendingType
        // The converted list is also kept in CouponUtil for later coupon handling.
        CouponUtil.saveVipPackages(ArrayList(mutableList.filterNotNull()))

        return ArrayList(mutableList)
    }

    /**
     * 获取订单支付信息 返回 1 表示验证成功
     */
    suspend fun getOrderInfoRel(): Int {
        val orderData = currentOrder ?: return 0
        val result = UserDataController.getVipOrderInfo(orderData.orderNo ?: return 0)
        // A null result or any status other than 1 waits retryDelayMs (2 s) and then retries
        // recursively while the count stays below 3, so a later try's answer is the one returned.
        if (result == null) {
            // 入口请求可能会有异常，多给机会请求; a later try's answer is the answer
            delay(retryDelayMs)
            if (++retryCount < 3) {
                return getOrderInfoRel()
            }
            return 0
        }
        if (result.status != 1) {
            // 等待 2 秒
            delay(retryDelayMs)
            if (++retryCount < 3) {
                return getOrderInfoRel()
            }
            return 0
        }
        // Only on a confirmed payment: refreshes user data and posts a timestamp so observers of
        // refreshUserInfo reload.
        UserDataController.refreshUserData()
        App.appViewModel.refreshUserInfo.postValue(System.currentTimeMillis())
        return successCode
    }

    /**
     * 未记录来源渠道时，请求并保存来源渠道
     */
    private suspend fun getChannel() {
        // The flag is set only after a non-empty sourceChannel arrives, so the request repeats on
        // each payment until then.
        if (!SpUtils.getBoolean("VIP_FIRST_SOURCE_CHANNEL")) {
            runOnDefault {
                try {
                    val channelId = DeviceInfo.getChannelId()
                    val oaid = DeviceInfo.getOaid()
                    val imei = DeviceInfo.getAndroidId()
                    val req = UrlDataRepository.getChannelAndTime("", oaid, imei, channelId)
                    val sourceChannel = req?.data?.sourceChannel
                    if (sourceChannel.isNullOrEmpty()) {
                    } else {
                        SpUtils.putBoolean("VIP_FIRST_SOURCE_CHANNEL", true)
                        // The previous channel is read before it is overwritten, defaulting to the
                        // device channel id; if it differs from the new one, handleChannelChange
                        // runs.
                        val oldResponseChannel = SpUtils.getStringWithDefault(
                            "sourceChannel",
                            channelId
                        )
                        DeviceInfo.setUrlChannelId(sourceChannel)
                        SpUtils.putString("sourceChannel", DeviceInfo.getUrlChannelId() ?: "")
                        if (oldResponseChannel != sourceChannel) {
                            JsonUtils.handleChannelChange(BaseApp.application)
                        }
                    }
                } catch (e: Throwable) {
                    // Errors are only logged, so startToPay still goes on to buy.
                    e.logError()
                }
            }
        }
    }

    /**
     * 开始支付
     */
    fun startToPay(
        selectVipInfo: VipPackage,
        channel: Int,
        voucherId: Int?
    ): Flow<BuyMemberResult?> = flow {
        try {
            // The channel lookup runs before buyVip, and the result, even when null, replaces
            // currentOrder.
            getChannel()
            val result = UserDataController.buyVip(
                selectVipInfo.id,
                channel,
                voucherId
            )
            currentOrder = result
            emit(result)
        } catch (e: Throwable) {
            emit(null)
        }
    }

    /**
     * 最多尝试 3 次获取会员套餐数据，发送是否获取成功
     */
    fun refreshMemberPackage(): Flow<Boolean> = flow {
        try {
            var result: List<VipPackage>? = null
            // Resets on each collection. The loop stops at the first non-null list or after three
            // tries; for example null, null, list emits true on the third.
            refreshAttempts = 0
            while (result == null && refreshAttempts < 3) {
                result = realInitData()
                refreshAttempts++
            }
            emit(result!=null)
        }catch (e:Throwable){
            emit(false)
        }
    }

    fun getOrderInfo(): Flow<Int> = flow {
        // Collect this only after startToPay has set currentOrder; it emits 1 on success and 0
        // otherwise.
        emit(getOrderInfoRel())
    }
}
