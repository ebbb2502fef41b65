/*
 * Keeps the user's info in LiveData, taking it from UserDataController and falling back to the
 * object stored under KEY_USER_DATA, which is then cached back in the controller. Login first
 * waits for a union id, then exchanges the WeChat code through the controller. If no id arrives or
 * the launch fails, userData is cleared and null is posted to loginResult.
 */
package com.obbedor.lyzs.ui.user

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.DeviceInfo
import app.util.LogUtil
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.launchInViewModel
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import kotlinx.coroutines.delay
import sdk.AppRuntime
import sdk.KsInterstitialListener
import vip.UserInfo

class UserFragViewModel : BaseViewModel() {

    val userData = MutableLiveData<UserInfo?>()
    /**
     * Only clearLoginState writes here, and it always posts null, so any emission signals a failed
     * login.
     */
    val loginResult = MutableLiveData<Any?>()

    override fun loadData() {
        var info = UserDataController.currentUser
        if (info == null) {
            info = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
            UserDataController.currentUser = info
        }
        userData.value = info
    }

    /**
     * With no id at entry, checks run about 1, 2 and 3 seconds after the preload. An id found at
     * any check returns true at once. After the third miss, one more read decides the result.
     */
    suspend fun checkUnionId(): Boolean {
        if (TextUtils.isEmpty(currentUnionId())) {
            LogUtil.logDebug(TAG, "UserFragViewModel checkUnionId   90  请求 unionId")
            KsInterstitialListener.preload()
            var retryCount = 0
            delay(1000)
            // Poll up to three times, one second apart, for the unionId to arrive
            while (true) {
                if (!TextUtils.isEmpty(currentUnionId())) return true
                retryCount++
                if (retryCount >= 3) break
                delay(1000)
            }
        }
        val currentId = currentUnionId()
        val ok = !TextUtils.isEmpty(currentId)
        LogUtil.logDebug(
            TAG,
            "UserFragViewModel checkUnionId  102 unionId最终结果 isHaveUnionId = $ok "
        )
        return ok
    }

    /**
     * Stores whatever the SDK returns in DeviceInfo.deviceIdentifier. A null or empty result
     * yields "", so the SDK is asked again on the next call.
     */
    private fun currentUnionId(): String {
        val existed = DeviceInfo.deviceIdentifier
        if (!TextUtils.isEmpty(existed)) {
            return DeviceInfo.deviceIdentifier!!
        }
        val sdkId = AppRuntime.getUnionId(BaseApp.appContext)
        DeviceInfo.deviceIdentifier = sdkId
        return if (TextUtils.isEmpty(DeviceInfo.deviceIdentifier)) "" else DeviceInfo.deviceIdentifier!!
    }

    /**
     * Logs in with the WeChat code; a failure on the way clears the login state, which also posts
     * to loginResult.
     */
    fun login(wxLoginCode: String) {
        launchInViewModel({ loginWithCode(wxLoginCode) }, { clearLoginState() })
    }

    fun refreshUserData() {
        launchInViewModel({ refreshUserDataInternal() })
    }

    private suspend fun loginWithCode(wxLoginCode: String) {
        LogUtil.logDebug(TAG, "login --- 111")
        if (!checkUnionId()) {
            clearLoginState()
            return
        }
        val loginUserInfo = UserDataController.login(wxLoginCode)
        LogUtil.logDebug(TAG, "login --- 222")
        userData.setValue(loginUserInfo)
    }

    private fun clearLoginState() {
        userData.setValue(null)
        loginResult.postValue(null)
    }

    /**
     * Uses the same fallback as loadData. If the refresh leaves no current user, the stored copy
     * is shown instead.
     */
    private suspend fun refreshUserDataInternal() {
        UserDataController.refreshUserData()
        var info = UserDataController.currentUser
        if (info == null) {
            info = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")
            UserDataController.currentUser = info
        }
        userData.setValue(info)
    }
}
