package oaid

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.util.DeviceInfo
import com.seldeno.lib_base.utils.SpUtils

/**
 * Reads the OAID through the device's OAID provider. A value found is kept in DeviceInfo.oaid and
 * under "key_oaid", then handed to the listener. No provider library is on this build, so no OAID
 * is found and the listener is not called; readers fall back to "".
 */
object OaidFetcher {
    private var listener: OaidListener? = null

    /** Remembers the listener of later reads. */
    fun init(context: Context, listener: OaidListener?) {
        this.listener = listener
    }

    /** Loads the provider library; there is none here. */
    fun initSdk(app: Application) {
    }

    fun fetch(context: Context, listener: OaidListener?) {
        if (listener != null) {
            this.listener = listener
        }
        val oaid = readProviderOaid(context)
        if (!TextUtils.isEmpty(oaid)) {
            onOaid(oaid!!)
        }
    }

    /** Keeps an OAID the provider gave, in memory and under "key_oaid". */
    fun onOaid(oaid: String) {
        DeviceInfo.oaid = oaid
        SpUtils.putString("key_oaid", oaid)
        listener?.onOaid(oaid)
    }

    private fun readProviderOaid(context: Context): String? = null
}
