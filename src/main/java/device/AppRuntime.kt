package device

import android.content.Context

/** Reads the device id from sdk.AppRuntime. */
object AppRuntime {
    fun getDeviceId(context: Context): String = sdk.AppRuntime.getDeviceId(context)
}
