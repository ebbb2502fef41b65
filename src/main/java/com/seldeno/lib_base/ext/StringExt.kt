/*
 * Keeps one lazily created Gson instance that serializes any value to JSON.
 */
package com.seldeno.lib_base.ext

import com.google.gson.Gson

val gson by lazy { Gson() }

/**
 * 把任意对象 转成json字符串
 */
@JvmName("toJson2Ext")
fun Any?.toJson2(): String {
    return gson.toJson(this)
}

fun toJson2(any: Any?): String = any.toJson2()
