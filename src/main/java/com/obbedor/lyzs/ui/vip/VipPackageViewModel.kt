/*
 * Holds the state of the VIP purchase page. It loads member packages through UserDataController
 * into vipPackages and hands them to CouponUtil. startToPay turns a Pay tap into an order on
 * orderInfo, and getOrderInfo then polls that order until payStatus reports success or polling
 * gives up. login first makes sure a unionId is present, then publishes the result on loginInfo
 * and loginError. Plain fields such as payAfterLogin, pendingPayChannel, orderChannel and
 * orderPending carry state between these steps.
 */
package com.obbedor.lyzs.ui.vip

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.launchInViewModel
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.data.UrlDataRepository
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.App
import com.obbedor.lyzs.data.DataRepository
import com.obbedor.lyzs.ui.discount.CouponUtil
import account.UnionIdReader
import account.UnionIdRequester
import app.content.model.PayErrorReportReqData
import common.JsonUtils
import kotlinx.coroutines.delay
import app.util.DeviceInfo
import app.util.LogUtil
import vip.BuyMemberResult
import vip.UserInfo

class VipPackageViewModel : BaseViewModel() {
    /**
     * Starts as an empty list, so the !! in getSelectedPackage and getSelectedIndex holds as long
     * as nothing stores null here.
     */
    val vipPackages = MutableLiveData<ArrayList<VipPackage?>>(arrayListOf())

    val orderInfo = MutableLiveData<BuyMemberResult>()

    // No initial value: each is set only by a load (a failed one, or the member reload after a
    // login), so a new observer (a rotation) is not handed a stale event at once.
    val loadFailed = MutableLiveData<Boolean>()
    val memberPackageLoaded = MutableLiveData<Boolean>()

    /**
     * Set when a Pay tap had to log in first; only then does the member reload that follows the
     * login resume the payment, with the channel of that tap.
     */
    var payAfterLogin = false
    var pendingPayChannel = 0

    /** The channel the current order was made with; it picks the SDK that pays it. */
    var orderChannel = 0

    /** True from the answer to a Pay tap's order request until the page hands it to the SDK. */
    var orderPending = false

    val paySuccessStatus = 1
    /**
     * Holds -1 before any poll result, paySuccessStatus (1) once the order reports status 1, and 0
     * when polling gives up.
     */
    val payStatus = MutableLiveData(-1)

    val loginInfo = MutableLiveData<UserInfo>()

    val loginError = MutableLiveData<Any>()

    /**
     * Shared by every getOrderInfo call and not reset there. Each failed or unpaid poll adds one,
     * and reaching 3 ends polling with payStatus 0.
     */
    var pollCount = 0
    val pollIntervalMs = 2000L
    override fun loadData() {
        val vip1 = null;
        val vip2 = null;
        val vip3 = null;
        // Three empty slots. startToPay returns without ordering for a null slot.
        val packList: ArrayList<VipPackage?> = arrayListOf(vip1, vip2, vip3)
        vipPackages.value = packList
    }

    //拉取会员套餐列表并转换为 VipPackage,失败或为空时返回 null
    suspend fun fetchVipPackages(): ArrayList<VipPackage?>? {
        // Any throw from the request counts as no data, so callers only see null and choose
        // between retrying and reporting loadFailed.
        val packageList = try {
            UserDataController.getMemPackages()
        } catch (e: Throwable) {
            null
        }

        if (packageList == null || packageList.isEmpty()) {
            return null
        } else {
            val packList = ArrayList<VipPackage?>()
            packageList.forEach { memberPackage ->
                val eachDayPrice = memberPackage.eachDayPrice?.toFloat() ?: 0F
                // Type 20 packages take firstPrice as their price, and all other types take price.
                val rawPackage = VipPackage(
                    memberPackage.id,
                    memberPackage.name,
                    memberPackage.packageType,
                    memberPackage.originalPrice.toFloat(),
                    if (memberPackage.packageType == 20) memberPackage.firstPrice.toFloat() else memberPackage.price.toFloat(),
                    eachDayPrice,
                    memberPackage.defaultSelected == 1,
                    memberPackage.countdown,
                    memberPackage.remark
                )
                packList.add(rawPackage)
            }

            //构造优惠券读取要用的数据
            val couponPackages = ArrayList<VipPackage?>().apply {
                addAll(packList)
            }
            val lastCouponType = CouponUtil.pendingType

            // CouponUtil gets only the non-null packages, in a list separate from the one
            // returned.
            val packages = couponPackages.filterNotNull()
            CouponUtil.saveVipPackages(ArrayList(packages))
            return couponPackages
        }
    }

    fun getSelectedPackage(): VipPackage? {
        // The package of type 4 counts as selected, and the result is null if there is none.
        return vipPackages.value!!.firstOrNull { it?.packageType == 4 }
    }

    fun hasSelectedPackage(): Boolean {
        val list = vipPackages.value
        if (list.isNullOrEmpty()) return false
        return list.any { it?.packageType == 4 }
    }

    fun getSelectedIndex(): Int {
        // With no type-4 package this becomes indexOf(null). That gives 0 for the three
        // placeholders from loadData and -1 for a fetched list, which holds no nulls.
        return vipPackages.value!!.indexOf(getSelectedPackage())
    }

    //轮询订单状态,最多重试 3 次
    fun getOrderInfo() {
        launchInViewModel(this, {
            // Without a stored order or order number nothing is polled, and payStatus stays as it
            // is.
            val orderInfo = this@VipPackageViewModel.orderInfo.value ?: return@launchInViewModel
            var orderNo = orderInfo.orderNo ?: return@launchInViewModel
            val orderInfoRsp = UserDataController.getVipOrderInfo(orderNo)
            if (orderInfoRsp == null) {
                delay(pollIntervalMs)
                pollCount += 1
                // Example: with pollCount starting at 0, three empty answers give counts 1, 2 and
                // 3. The third sets payStatus 0, so there are at most three requests, each
                // followed by a 2 s wait.
                if (pollCount < 3) {
                    getOrderInfo()
                } else {
                    payStatus.postValue(0)
                }
                return@launchInViewModel
            }

            val status = orderInfoRsp.status;
            // Status 1 is the paid state. Any other status is polled again like an empty answer.
            if (status == 1) {
                UserDataController.refreshUserData()
                payStatus.value = paySuccessStatus
                App.appViewModel.lastRefreshTime.postValue(System.currentTimeMillis())
                App.appViewModel.lastPollTime.postValue(System.currentTimeMillis())
                // Reloads the packages after payment. A failed reload reports loadFailed, while
                // payStatus stays at success.
                launchInViewModel {
                    //支付成功后重新拉取套餐列表
                    val vipPackages = fetchVipPackages()
                    if (vipPackages != null) {
                        this@VipPackageViewModel.vipPackages.value = vipPackages
                    } else {
                        loadFailed.value = true
                    }
                }
            } else {
                delay(pollIntervalMs)
                pollCount += 1
                if (pollCount < 3) {
                    getOrderInfo()
                } else {
                    payStatus.postValue(0)
                }
            }
        }, {
            // A throw from the poll takes the same wait-and-retry path as an unpaid answer.
            delay(pollIntervalMs)
            pollCount += 1
            if (pollCount < 3) {
                getOrderInfo()
            } else {
                payStatus.postValue(0)
            }
        })
    }

    /**
     * This counter is a field, and refreshMemberPackage never resets it, unlike the local count in
     * loadVipPackage. Its three tries are therefore shared across all calls. Example: if the first
     * call succeeds at once (count 1), a second call gets at most two tries. After three fetches
     * in total, later calls skip fetching and post loadFailed.
     */
    var refreshCount = 0

    /**
     * The page's first load: the same three tries as refreshMemberPackage, but it only fills
     * vipPackages (or reports loadFailed); it never marks memberPackageLoaded, which resumes a
     * payment.
     */
    fun loadVipPackage() {
        launchInViewModel(this, {
            var packages: ArrayList<VipPackage?>? = null
            var tries = 0
            while (packages == null && tries < 3) {
                packages = fetchVipPackages()
                tries += 1
            }
            if (packages != null) {
                vipPackages.value = packages
            } else {
                loadFailed.value = true
            }
        }, {
            loadFailed.value = true
        })
    }

    fun refreshMemberPackage() {
        launchInViewModel(this, {
            var vipPackages: ArrayList<VipPackage?>? = null
            while (vipPackages == null && refreshCount < 3) {
                vipPackages = fetchVipPackages()
                refreshCount += 1
            }
            if (vipPackages != null) {
                this@VipPackageViewModel.vipPackages.value = vipPackages
                // Only this path sets memberPackageLoaded.
                memberPackageLoaded.value = true
            } else {
                loadFailed.postValue(true)
            }
        })
    }

    //优先使用已缓存的 unionId,否则重新读取
    private fun getUnionId(): String {
        // Uses the unionId already cached on DeviceInfo when there is one.
        if (!TextUtils.isEmpty(DeviceInfo.unionId)) {
            return DeviceInfo.unionId!!
        }
        // Stores the read value back on DeviceInfo so later calls skip the read. Returns an empty
        // string when it is still absent.
        DeviceInfo.unionId = UnionIdReader.read(BaseApp.application)
        return if (TextUtils.isEmpty(DeviceInfo.unionId)) "" else DeviceInfo.unionId!!
    }

    //没有 unionId 时发起请求,每隔 1 秒检查一次,最多 3 次
    suspend fun checkUnionId(): Boolean {
        if (TextUtils.isEmpty(getUnionId())) {
            LogUtil.logDebug(TAG, "UserFragViewModel checkUnionId   90  请求 unionId")
            UnionIdRequester.request()
            // Waits up to about 3 s after the request, checks once each second, and returns true
            // at the first hit.
            for (i in 0 until 3) {
                delay(1000L)
                if (!TextUtils.isEmpty(getUnionId())) {
                    return true
                }
            }
        }
        val isHaveUnionId = !TextUtils.isEmpty(getUnionId())
        LogUtil.logDebug(TAG, "UserFragViewModel checkUnionId  102 unionId最终结果 isHaveUnionId = $isHaveUnionId ")
        return isHaveUnionId
    }

    fun login(wxLoginCode: String) {
        launchInViewModel(this, {
            LogUtil.logDebug(TAG, "login --- 111")
            // Without a unionId the login request is not sent.
            if (checkUnionId()) {
                LogUtil.logDebug(TAG, "login --- 222")
                val loginRsp = UserDataController.login(wxLoginCode)
                LogUtil.logDebug(TAG, "login --- 333")
                loginIn(loginRsp)
            } else {
                loginFailed()
            }
        }, {
            loginFailed()
        })
    }


    private fun loginIn(loginRsp: UserInfo?) {
        loginInfo.value = loginRsp
    }

    private fun loginFailed() {
        // loginInfo gets null and loginError gets a null event, so observers of either one learn
        // of the failure.
        loginIn(null)
        loginError.postValue(null)
    }


    fun reportWaning(warningType: String, errorCode: String?, errorDesc: String?, errorResult: String?) {
        launchInViewModel(this, {
            val required = PayErrorReportReqData(warningType, errorCode, errorDesc, errorResult)
            // No error handler is passed, so a failed upload is not reported back to this view
            // model.
            DataRepository.uploadWarning(required)
        })
    }


    fun startToPay(position: Int, channel: Int) {
        launchInViewModel(this, {
            // get throws for a position past the end of the list. A null slot stops here with no
            // order made.
            val pack = vipPackages.value?.get(position)
            if (pack == null) {
                return@launchInViewModel
            }
            // The source-channel lookup repeats on each pay until it once returns a non-empty
            // value, because only then is the flag set.
            if (!SpUtils.getBoolean("VIP_FIRST_SOURCE_CHANNEL")) {
                runOnDefault {
                    try {
                        val channelId = DeviceInfo.getChannelId()
                        UrlDataRepository.getChannelAndTime(
                            "",
                            DeviceInfo.oAid,
                            DeviceInfo.androidId,
                            channelId
                        )?.data?.sourceChannel?.let {
                            if (!TextUtils.isEmpty(it)) {
                                SpUtils.putBoolean("VIP_FIRST_SOURCE_CHANNEL", true)
                                // The base for comparison is the stored source channel, or the
                                // device channelId when none is stored. A new value triggers
                                // notifyChannelChanged.
                                var oldChanel =
                                    SpUtils.getStringWithDefault("sourceChannel", channelId)
                                DeviceInfo.sourceChannel = it
                                SpUtils.putString("sourceChannel", DeviceInfo.sourceChannel ?: "")
                                if (it != oldChanel) {
                                    JsonUtils.notifyChannelChanged(BaseApp.appContext)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Errors are logged and swallowed, so the order below still goes out.
                        logError(e, null)
                    }
                }
            }
            // Set before the request, so it matches the order that comes back.
            orderChannel = channel
            val orderInfo = UserDataController.buyVip(
                pack.id,
                channel,
                null
            )

            // Set only with the answer, so a request that fails leaves no stale order pending.
            orderPending = true
            this@VipPackageViewModel.orderInfo.value = orderInfo
        })
    }

}
