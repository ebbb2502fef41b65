package common

import android.content.Context
import app.util.DeviceInfo
import app.util.LogUtil

/** Start-up logging and the attributed-channel notice. */
object JsonUtils {
    fun printLog(msg: String) = LogUtil.logDebug(LogUtil.TAG, msg)

    /**
     * Called when the attributed source channel stored under "sourceChannel" changes (install
     * attribution, or after a purchase): records the new channel in the log.
     */
    fun onChannelChanged(context: Context) = printLog("sourceChannel changed: ${DeviceInfo.sourceChannel}")

    fun notifyChannelChanged(context: Context) = onChannelChanged(context)

    fun handleChannelChange(context: Context) = onChannelChanged(context)
}
