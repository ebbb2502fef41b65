package com.seldeno.lib_base.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** System settings pages. */
object SettingsExt {
    /** Opens this app's details page in the system settings (permissions, shortcuts). */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
