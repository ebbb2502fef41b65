package com.obbedor.lyzs.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.seldeno.lib_base.BaseApp

/**
 * The overlay ("float window") permission the floating window needs: whether the app holds it,
 * and the system page where the user grants it.
 */
class FloatPermissionHelper {

    /**
     * Opens the system overlay-permission page for this app, from the screen on top when there is
     * one (otherwise from the application, as a new task).
     */
    fun requestPermission() {
        val context = BaseApp.activityStackHelper.activityList.firstOrNull() ?: BaseApp.appContext
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + context.packageName)
        )
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        /**
         * vivo keeps its own float-window switch, read through FloatWindowPermissions (mode 0 is
         * allowed); elsewhere the system's canDrawOverlays answers.
         */
        @JvmStatic
        fun hasPermission(): Boolean {
            val context = BaseApp.appContext
            return if (Build.MANUFACTURER.equals("vivo", ignoreCase = true)) {
                FloatWindowPermissions.queryFloatWindowMode(context) == 0
            } else {
                Settings.canDrawOverlays(context)
            }
        }
    }
}
