package com.obbedor.lyzs.ui.user

import android.content.Context
import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.launchInScope
import com.seldeno.lib_base.ext.launchInViewModel
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.GlobalScope
import privacy.PrivacyDialog
import vip.UserInfo
import widget.WidgetHelper

class UserInfoViewModel : BaseViewModel() {

    override fun loadData() {
    }

    // Cached user, loaded from preferences when not in memory yet
    fun getCurrentUser(): UserInfo? {
        var user = UserDataController.currentUser
        if (user == null) {
            // A null result is cached as well, so each call reads preferences again while no user
            // is stored.
            user = SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA") as UserInfo?
            UserDataController.currentUser = user
        }
        return user
    }

    fun logout(context: Context) {
        launchInViewModel({
            // Local session data is cleared only when a user with an access token exists. The
            // widget refresh runs in either case.
            if (UserDataController.currentUser != null && UserDataController.currentUser!!.accessToken != null) {
                UserDataController.currentUser = null
                SpUtils.putObject(null, "KEY_USER_DATA")
                LiveEventBus.get<Any?>("event_user_logout").post(null)
                // Posting the current time gives observers a new value on every logout.
                PrivacyDialog.getUserDataUpdate().postValue(System.currentTimeMillis())
            }
            WidgetHelper.update(context)
        })
    }

    /**
     * Calls the deletion service first, while the user and its token are still held, then clears
     * the local session exactly as logout does and refreshes the widget. It runs outside the
     * ViewModel's scope, as the screen closes at once and the call must outlive it.
     */
    fun deleteUser(context: Context) {
        GlobalScope.launchInScope {
            UserDataController.deleteUserService()
            if (UserDataController.currentUser != null && UserDataController.currentUser!!.accessToken != null) {
                UserDataController.currentUser = null
                SpUtils.putObject(null, "KEY_USER_DATA")
                LiveEventBus.get<Any?>("event_user_logout").post(null)
                PrivacyDialog.getUserDataUpdate().postValue(System.currentTimeMillis())
            }
            WidgetHelper.update(context)
        }
    }

}
