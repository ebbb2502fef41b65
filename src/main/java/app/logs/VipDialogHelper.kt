package app.logs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import analytics.HandleListener

/**
 * One helper under one name: the analytics handle listener (AppSdkInit), the pending-widget flags
 * the widget config pages keep across the pin request, and the VIP pages' small message dialogs
 * (network error, failed login).
 */
class VipDialogHelper : HandleListener {

    companion object {
        // Pending "add widget to home screen" requests of the widget config pages.
        @JvmStatic var widgetPinPending = false
        @JvmStatic var pendingAddWidget = false
        @JvmStatic var pinRequested = false
        @JvmStatic var pendingAdd = false
        @JvmStatic var isAddingWidget = false
        @JvmStatic var pinConfig: Any? = null
        @JvmStatic var pendingConfig: Any? = null

        /** Shows message in a plain dialog with an OK button; nothing when the page is finishing. */
        @JvmStatic
        fun show(activity: Activity, message: String) {
            if (activity.isFinishing || activity.isDestroyed) return
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /** The failed-login notice of the VIP, coupon and user pages. */
        @JvmStatic
        fun showLoginFailDialog(activity: Activity) {
            show(activity, "登录失败，请重试")
        }
    }
}
