/*
 * Static entry points for Java callers: each member passes its argument to the matching Kotlin
 * extension or helper and returns the result. Null gives false in isTrue.
 */
package util

import app.util.LogUtil
import com.seldeno.lib_base.ext.toJson2
import java.lang.reflect.Type
import json.JsonUtils as Json

/** Price text, flag and JSON helpers (Kotlin and Java callers). */
object JsonUtils {
    @JvmStatic
    fun formatPrice(price: Number): String = price.formatPrice()

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value.isTrue()

    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? = Json.fromJson(json, type)

    @JvmStatic
    fun Object2Json(value: Any?): String = value.toJson2()

    @JvmStatic
    fun log(tag: String, msg: String) = LogUtil.log(tag, msg)
}
