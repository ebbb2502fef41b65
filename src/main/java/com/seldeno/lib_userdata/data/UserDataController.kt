/*
 * Keeps the signed-in user in memory and in SpUtils under KEY_USER_DATA, and wraps
 * UserDataRepository calls for login, token refresh, profile refresh, account revoke, VIP
 * packages, purchase and order status. Login and refreshToken save the user, stamp
 * KEY_TOKEN_LAST_TIME and post the current time to PrivacyDialog's user-data update. A successful
 * revoke or a failed purchase clears the user and its stored copy, then posts event_user_logout
 * and the same update. Several calls need currentUser's access token and do nothing or return null
 * without it. Only refreshToken first reloads the user from storage when memory is empty.
 */
package com.seldeno.lib_userdata.data

import android.text.TextUtils
import android.util.Log
import app.api.ApiResponse
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import device.AppRuntime
import privacy.PrivacyDialog
import app.util.DeviceInfo
import app.util.LogUtil
import vip.BuyMemberResult
import vip.BuyVipReqData
import vip.LoginInfo
import vip.OrderStatus
import vip.UserInfo
import vip.VipPackage2

object UserDataController {

    /**
     * Null when logged out; login sets it, refreshToken may load it from storage, and a successful
     * revoke or failed purchase clears it.
     */
    var currentUser: UserInfo? = null

    /**
     * Returns true only for a success code with data; with no stored user or refresh token it
     * returns false before any request.
     */
    suspend fun refreshToken(): Boolean {
        if (currentUser == null) {
            currentUser = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
        }
        val refreshToken = currentUser?.refreshToken ?: return false

        val refreshTokenResponse = UserDataRepository.refreshToken(refreshToken)
        if (refreshTokenResponse.code == ApiResponse.SUCCESS_CODE) {
            refreshTokenResponse.data?.let {
                // Only the two tokens change; the rest of the profile stays as it was.
                currentUser?.apply {
                    accessToken = it.accessToken!!
                    this.refreshToken = it.refreshToken!!
                }
                SpUtils.putObject(currentUser, "KEY_USER_DATA")
                SpUtils.putLong("KEY_TOKEN_LAST_TIME", System.currentTimeMillis())
                PrivacyDialog.getUserDataUpdate().postValue(System.currentTimeMillis())
                return true
            }
        }
        return false
    }

    /**
     * Copies profile and VIP fields from the member reply into the current user and saves it;
     * otherwise both stay as they were.
     */
    suspend fun refreshUserData() {
        val accessToken = currentUser?.accessToken ?: return

        val memberResponse = UserDataRepository.getMember(accessToken)
        if (memberResponse.code == ApiResponse.SUCCESS_CODE) {
            memberResponse.data?.let {
                currentUser!!.apply {
                    nickname = it.nickname
                    profilePhoto = it.profilePhoto
                    vipStatus = it.vipStatus
                    vipExpireTime = it.vipExpireTime
                    vipStartTime = it.vipStartTime
                    lifelong = it.lifelong
                }
                SpUtils.putObject(currentUser, "KEY_USER_DATA")
            }
        }
    }

    suspend fun deleteUserService() {
        val accessToken = currentUser?.accessToken ?: return
        // The in-memory user is dropped during the revoke call and put back when it ends. Only
        // success drops it for good, with the stored copy and the logout event.
        val previousUser = currentUser
        currentUser = null
        val deleteResponse = try {
            UserDataRepository.revoke(accessToken)
        } finally {
            // Restores only if nothing set a new user during the call; an exception from revoke
            // still propagates after this runs.
            if (currentUser == null) currentUser = previousUser
        }
        // On any other code the restored user and its stored copy stay in place.
        if (deleteResponse.code == ApiResponse.SUCCESS_CODE) {
            currentUser = null
            SpUtils.putObject(null, "KEY_USER_DATA")
            LiveEventBus.get<Any?>("event_user_logout").post(null)
            PrivacyDialog.getUserDataUpdate().postValue(System.currentTimeMillis())
        }
    }

    /**
     * Without a user the packages are requested with null token and identifier; a non-success code
     * yields null.
     */
    suspend fun getMemPackages(): ArrayList<VipPackage2>? {
        val packageResponse = if (currentUser == null) {
            UserDataRepository.getPackages(null, null)
        } else {
            UserDataRepository.getPackages(currentUser!!.accessToken, currentUser!!.identifier)
        }
        return if (packageResponse.code == ApiResponse.SUCCESS_CODE) {
            packageResponse.data
        } else {
            null
        }
    }

    suspend fun buyVip(type:Int,item_type_id:Int,price:Int?): BuyMemberResult?{
        // The refresh result is ignored; the purchase goes ahead with whatever token the user
        // holds afterwards.
        refreshToken()
        val accessToken = currentUser?.accessToken ?: return null

        val openId =DeviceInfo.getOaid()
        val androidId = DeviceInfo.getAndroidId()
        val identifier = currentUser!!.identifier
        // The device id is resolved once and then cached on DeviceInfo
        val deviceId = if (!TextUtils.isEmpty(DeviceInfo.deviceId)) {
            DeviceInfo.deviceId!!
        } else {
            AppRuntime.getDeviceId(BaseApp.appContext).also { DeviceInfo.deviceId = it }
        }

        val buyVipData = BuyVipReqData(type,null,openId,androidId,identifier,deviceId,0,item_type_id,price)
        val buyMemberResponse = UserDataRepository.buyMember(accessToken,buyVipData)
        // A success code with null data falls through to the final null without logging out.
        if (buyMemberResponse.code==ApiResponse.SUCCESS_CODE){
            buyMemberResponse.data?.let {
                return it
            }
        }else{
            // A failed purchase request drops the local login
            if (currentUser?.accessToken!=null) {
                currentUser = null
                SpUtils.putObject(null, "KEY_USER_DATA")
                LiveEventBus.get<Any?>("event_user_logout").post(null)
                PrivacyDialog.getUserDataUpdate().postValue(System.currentTimeMillis())
            }
            return null
        }
        return null
    }

    suspend fun getVipOrderInfo(orderId:String): OrderStatus?{
        val accessToken = currentUser?.accessToken ?: return null

        val orderInfoRes = UserDataRepository.getOrderStatus(accessToken,orderId)
        if (orderInfoRes.code==ApiResponse.SUCCESS_CODE){
            orderInfoRes.data?.let {
                return it
            }
        }
        return null
    }

    /**
     * Sends the code with identity type 1 and the device id; returns the saved user, or null when
     * the id is null or the reply fails.
     */
    suspend fun login(code: String): UserInfo? {
        val loginInfo = LoginInfo()
        loginInfo.identityType = 1
        // The device id is resolved once and then cached on DeviceInfo
        loginInfo.appDeviceId = if (!TextUtils.isEmpty(DeviceInfo.deviceId)) {
            DeviceInfo.deviceId!!
        } else {
            AppRuntime.getDeviceId(BaseApp.appContext).also { DeviceInfo.deviceId = it }
        }

        if (loginInfo.appDeviceId == null) {
            if (LogUtil.enabled) {
                Log.e(LogUtil.TAG, "无appDeviceId登录失败")
            }
            return null
        }
        loginInfo.code = code

        var loginResult = UserDataRepository.login(loginInfo)
        if (loginResult.code == ApiResponse.SUCCESS_CODE) {
            loginResult.data?.let {
                // Each auth and profile field is forced non-null, so a success reply missing any
                // of them throws NullPointerException rather than returning null.
                currentUser = UserInfo(
                    it.nickname!!,
                    it.profilePhoto!!,
                    it.userAuth!!.accessToken!!,
                    it.userAuth!!.refreshToken!!,
                    it.userAuth!!.userId!!,
                    it.userAuth!!.identifier!!,
                    it.userAuth!!.wxOpenId!!,
                    it.vipStatus,
                    it.vipStartTime,
                    it.vipExpireTime,
                    it.lifelong
                )
                SpUtils.putObject(currentUser, "KEY_USER_DATA")
                SpUtils.putLong("KEY_TOKEN_LAST_TIME", System.currentTimeMillis())
                PrivacyDialog.getUserDataUpdate().postValue(System.currentTimeMillis())
                return currentUser
            }
        }
        return null
    }

}
