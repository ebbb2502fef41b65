/*
 * Tries a token refresh. If that fails while the stored user has an access token, it logs that
 * user out. It clears the in-memory and persisted user, then posts the logout event and a
 * user-state timestamp.
 */
package com.seldeno.lib_splash.ui

import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.jeremyliao.liveeventbus.LiveEventBus
import userevent.UserEventBus

internal suspend fun refreshToken() {
    if (!UserDataController.refreshToken()) {
        val currentUser = UserDataController.currentUser
        if (currentUser?.accessToken != null) {
            //登出
            UserDataController.currentUser = null
            SpUtils.putObject(null, "KEY_USER_DATA")
            LiveEventBus.get<Any>("event_user_logout").post(null)
            UserEventBus.userStateChanged().postValue(System.currentTimeMillis())
        }
    }
}
