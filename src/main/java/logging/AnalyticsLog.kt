package logging

import android.util.Log

/** Log of the analytics set-up, under the "AggAnalytics" tag. */
object AnalyticsLog {
    private const val TAG = "AggAnalytics"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}
