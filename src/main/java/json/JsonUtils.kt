package json

import app.util.DeviceInfo
import app.util.LogUtil
import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON and flag helpers for the widgets, the input method and the start-up code. */
object JsonUtils {
    private val gson by lazy { Gson() }

    /** The app's log switch (the same value as LogUtil.enabled). */
    var enabled: Boolean by LogUtil::enabled

    /** The channel the app's own analytics events carry: the distribution channel. */
    val channel: String
        get() = DeviceInfo.getChannelId()

    fun isTrue(value: Boolean?): Boolean = value == true

    /** Parses [json] as [type]; null or empty text gives null. */
    fun fromJson(json: String?, type: Type): Any? =
        if (json.isNullOrEmpty()) null else gson.fromJson<Any?>(json, type)

    fun fromJson2(json: String?, type: Type): Any? = fromJson(json, type)
}
