package privacy

import androidx.lifecycle.MutableLiveData
import tracking.PrivacyTracker

/**
 * The user module's settings, set by App.initialize: the user API's base URL, the WeChat app id,
 * the app-wide "user changed" LiveData (App.appViewModel.userInfoChange, posted with a timestamp
 * on login, token refresh, revoke and logout under every name the module uses for it), the
 * agreement tracker the login dialog reports to, and the login-popup listener.
 */
object PrivacyDialog {

    /** Login options; with isOpen the login dialog shows its agreement box before logging in. */
    class LoginConfig(var isOpen: Boolean = true)

    var baseUrl: String = ""
    var wechatAppId: String = ""
    var loginConfig = LoginConfig()
    var loginTracker: app.dialog.PrivacyDialog.PrivacyDialogListener? = null

    private var userInfoChange = MutableLiveData<Long>()
    private lateinit var privacyTracker: PrivacyTracker

    val isLoginSuccess: MutableLiveData<Long>
        get() = userInfoChange

    fun initialize(
        baseUrl: String,
        wechatAppId: String,
        userInfoChange: MutableLiveData<Long>,
        privacyTrackerImpl: PrivacyTracker,
        loginTrackerImpl: app.dialog.PrivacyDialog.PrivacyDialogListener
    ) {
        this.baseUrl = baseUrl
        this.wechatAppId = wechatAppId
        this.userInfoChange = userInfoChange
        this.privacyTracker = privacyTrackerImpl
        this.loginTracker = loginTrackerImpl
    }

    fun getUserDataUpdate(): MutableLiveData<Long> = userInfoChange

    fun getInstance(): PrivacyTracker = privacyTracker
}
