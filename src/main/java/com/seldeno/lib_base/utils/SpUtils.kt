/*
 * Wraps one private SharedPreferences file with typed getters and setters, storing objects as Gson
 * JSON strings; all writes go through one Editor and commit asynchronously with apply.
 */
package com.seldeno.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.seldeno.lib_base.BaseApp
import com.google.gson.Gson

/**
 * sp工具类
 *
 */
object SpUtils {
    val preferences: SharedPreferences? =
        BaseApp.properties.appContext.getSharedPreferences("agg_shared_name", Context.MODE_PRIVATE)

    /**
     * This single Editor is created once and reused by every put method; each apply commits
     * whatever it holds.
     */
    val editor: SharedPreferences.Editor? = preferences?.edit()

    fun putString(key: String, value: String) {
        editor?.putString(key, value)
            ?.apply()
    }

    fun getString(key: String, defValue: String = ""): String {
        return getStringWithDefault(key, defValue)
    }

    fun getStringWithDefault(key: String, defValue: String): String {
        // Returns an empty string, not defValue, when preferences is null.
        return if (preferences == null) "" else preferences.getString(key, defValue)!!
    }

    fun getBoolean(key: String): Boolean {
        return preferences?.getBoolean(key, false) ?: false
    }

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)
            ?.apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        // When preferences is null this returns 0 rather than defValue.
        return preferences?.getInt(key, defValue) ?: 0
    }

    fun putInt(key: String, value: Int) {
        editor?.putInt(key, value)
            ?.apply()
    }

    fun putLong(key: String, value: Long) {
        editor?.putLong(key, value)
            ?.apply()
    }

    private val gson by lazy { Gson() }

    fun putObject(value: Any?, key: String) {
        try {
            // For a null value, toJson(null) gives the string "null", which the next line stores
            // over the null put; getObject then parses it back to null.
            value ?: editor?.putString(key, null)
            editor?.putString(key, gson.toJson(value))
                ?.apply()
        } catch (e: Exception) {
        }
    }

    fun <T> getObject(clazz: Class<T>, key: String): T? {
        return preferences?.let {
            val json: String? = preferences.getString(key, null)
            // Missing or empty keys give null; a parse failure of any kind is rethrown as
            // IllegalArgumentException naming the key.
            if (!TextUtils.isEmpty(json)) {
                try {
                    return gson.fromJson(json, clazz)
                } catch (e: Exception) {
                    throw IllegalArgumentException(
                        "Object storaged with key "
                                + key + " is instanceof other class")
                }
            } else {
                return null
            }
        }
    }
}
