/*
 * Forwards each call to sdk.AppRuntime unchanged.
 */
package runtime

import android.content.Context

/** Reads the device id and first link time from sdk.AppRuntime. */
object AppRuntime {
    /**
     * Gives the same id as getDeviceIdentifier, since both come from sdk.AppRuntime's stored union
     * id.
     */
    fun readDeviceId(context: Context): String = sdk.AppRuntime.readDeviceId(context)

    fun getDeviceIdentifier(context: Context): String = sdk.AppRuntime.getDeviceIdentifier(context)

    fun getChannelName(context: Context): String = sdk.AppRuntime.getChannelName(context)

    fun getSourceName(context: Context): String = sdk.AppRuntime.getSourceName(context)

    /**
     * sdk.AppRuntime returns "" here, as it does for the channel and source names.
     */
    fun firstLinkTime(context: Context): String = sdk.AppRuntime.firstLinkTime(context)
}
