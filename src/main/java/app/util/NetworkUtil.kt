package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network checks; DeviceInfoProvider keeps its last answer here for six seconds. */
object NetworkUtil {
    /** "1" connected / "0" not, as last checked. */
    var cachedNetworkType: String? = null
    var lastNetworkCheckTime = 0L

    /** The active network's capabilities, or null when there is none. */
    internal fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /** The same test AdDataController makes: an active network that is available. */
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.isAvailable == true

    /** "1" while a network is available, else "0". */
    fun getNetworkState(context: Context): String = if (isNetworkAvailable(context)) "1" else "0"
}
