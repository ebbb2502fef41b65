package app.util

import android.util.Log

/**
 * The app's logger: every call writes to Logcat under [TAG] (or the given tag) while [enabled] is
 * on; App turns it off.
 */
object LogUtil {
    const val TAG = "LogUtil"

    var enabled = true

    fun logd(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    fun e(msg: String) {
        if (enabled) Log.e(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun logDebug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun logInfo(vararg msg: Any?) {
        if (enabled) Log.i(TAG, msg.joinToString(""))
    }

    fun logAll(vararg msg: Any?) {
        if (enabled) Log.v(TAG, msg.joinToString(""))
    }

    /** Logs [msg] as an error headed by the file and line that called logError. */
    fun logWithCaller(msg: String) {
        val caller = Throwable().stackTrace.firstOrNull {
            it.className != LogUtil::class.java.name && !it.className.endsWith("ActivityExtKtKt")
        }
        if (enabled) Log.e(TAG, if (caller != null) "(${caller.fileName}:${caller.lineNumber}) $msg" else msg)
    }
}
