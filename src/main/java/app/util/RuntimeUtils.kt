package app.util

import android.content.pm.ApplicationInfo
import android.net.NetworkCapabilities
import com.seldeno.lib_base.BaseApp

/** Runtime facts the analytics and device runtime ask for. */
object RuntimeUtils {
    /** True in a debuggable build. */
    fun getFlag(): Boolean = (BaseApp.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** 1 on Wi-Fi, 2 on mobile data, 3 on any other network, 0 with none. */
    fun getNetworkType(): Int {
        val caps = NetworkUtil.capabilities(BaseApp.appContext) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }
}
