package app.util

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils

/**
 * Device values cached for the process. Each value has one field, whatever name a caller reads it
 * by: the device union id (deviceIdentifier, unionId, deviceId, cachedDeviceId,
 * cachedDeviceIdentifier), the OAID (oaid, oAid, cachedOaid, getOaid(); kept under "key_oaid"),
 * the attributed source channel (sourceChannel, cachedSourceChannel, urlChannelId; kept under
 * "sourceChannel").
 */
object DeviceInfo {

    /** The channel this build is distributed under. */
    private const val CHANNEL_ID = "official"

    private var unionIdValue: String? = null
    private var oaidValue: String? = null
    private var sourceChannelValue: String? = null
    private var androidIdValue: String? = null

    var cachedBrand: String? = null

    /** First link time (install attribution), as the runtime, the store or the server gave it. */
    var cachedSourceName: String? = null

    var deviceIdentifier: String?
        @JvmName("deviceIdentifierValue") get() = unionIdValue
        @JvmName("deviceIdentifierValue") set(value) {
            unionIdValue = value
        }
    var unionId: String?
        get() = unionIdValue
        set(value) {
            unionIdValue = value
        }
    var deviceId: String?
        get() = unionIdValue
        set(value) {
            unionIdValue = value
        }
    var cachedDeviceId: String?
        get() = unionIdValue
        set(value) {
            unionIdValue = value
        }
    var cachedDeviceIdentifier: String?
        get() = unionIdValue
        set(value) {
            unionIdValue = value
        }

    fun getDeviceIdentifier(): String? = unionIdValue

    fun setDeviceIdentifier(value: String?) {
        unionIdValue = value
    }

    var oaid: String?
        @JvmName("oaidValue") get() = oaidValue
        @JvmName("oaidValue") set(value) {
            oaidValue = value
        }
    val oAid: String
        get() = getOaid()
    var cachedOaid: String?
        get() = oaidValue
        set(value) {
            oaidValue = value
        }

    /** The OAID, read from "key_oaid" while not yet in memory; "" when none is known. */
    fun getOaid(): String {
        if (TextUtils.isEmpty(oaidValue)) {
            oaidValue = SpUtils.getString("key_oaid")
        }
        return oaidValue ?: ""
    }

    var sourceChannel: String?
        get() = sourceChannelValue
        set(value) {
            sourceChannelValue = value
        }
    var cachedSourceChannel: String?
        get() = sourceChannelValue
        set(value) {
            sourceChannelValue = value
        }

    fun getUrlChannelId(): String? = sourceChannelValue

    fun setUrlChannelId(value: String?) {
        sourceChannelValue = value
    }

    val channelId: String
        @JvmName("channelIdValue") get() = CHANNEL_ID

    fun getChannelId(): String = CHANNEL_ID

    val androidId: String
        @JvmName("androidIdValue") get() = getAndroidId()

    /** Settings.Secure.ANDROID_ID, read once after privacy consent; "" before it. */
    fun getAndroidId(): String {
        if (TextUtils.isEmpty(androidIdValue) && BaseApp.privacyConsentGiven) {
            androidIdValue = try {
                Settings.Secure.getString(BaseApp.appContext.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                ""
            }
        }
        return androidIdValue ?: ""
    }

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
}
