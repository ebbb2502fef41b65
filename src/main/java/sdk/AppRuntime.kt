package sdk

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.seldeno.lib_base.utils.SpUtils
import java.util.UUID

/**
 * The device-runtime holder: the context and callbacks AppInitializer hands over, the provider the
 * SDK reads device values from, and the device union id. The id is made once per install and kept
 * under "KEY_DEVICE_UNION_ID", so login, orders, search and analytics all send the same one.
 * The first link time is not known here (""), so callers fall back to the stored value and then
 * to the server's time.
 */
object AppRuntime {

    var infoProvider: SdkInfoProvider? = null

    @SuppressLint("StaticFieldLeak")
    object Holder {
        lateinit var context: Context
        var eventCallback: SdkEventCallback? = null
    }

    @Synchronized
    fun getUnionId(context: Context): String {
        var id = SpUtils.getString("KEY_DEVICE_UNION_ID")
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "")
            SpUtils.putString("KEY_DEVICE_UNION_ID", id)
        }
        return id
    }

    fun getDeviceId(context: Context): String = getUnionId(context)

    fun getDeviceIdentifier(context: Context): String = getUnionId(context)

    fun readDeviceId(context: Context): String = getUnionId(context)

    fun getChannelName(context: Context): String = ""

    fun getSourceName(context: Context): String = getChannelName(context)

    fun firstLinkTime(context: Context): String = getChannelName(context)
}
