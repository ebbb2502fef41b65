/*
 * Fetches the remote switch flags at most once per hour and saves each one as a boolean preference
 * under its own name. The steps are: check the last successful fetch time, join the configured
 * names, make sure a stored client time exists, call the repository, write the flags, and only
 * then record the fetch time.
 */
package com.seldeno.lib_commonswitch.data

import com.seldeno.lib_base.utils.SpUtils

import app.util.LogUtil

import config.AppConfig

internal object CommonSwitchDataController {
    /**
     * 获取公共开关
     */
    suspend fun requestCommonSwitchList() {
        val lastTime =
            SpUtils.preferences?.getLong("KEY_GET_SWITCH_LAST_TIME", 0L) ?: 0L
        // For example, a fetch 30 minutes ago returns here. The time is saved only after a
        // non-empty list, so empty results are retried on the next call.
        if (System.currentTimeMillis() - lastTime < 60 * 60 * 1000) {
            return
        }
        val sb = StringBuffer()
        for (name in AppConfig.switchNames) {
            // Names are joined with a trailing pipe, e.g. "a|b|"; Retrofit URL-encodes the query.
            sb.append("$name|")
        }
        val name = sb.toString()
        var clientTime = SpUtils.preferences?.getLong("KEY_CLEAN_CLIENTTIME_KEY", 0L) ?: 0L
        // Created once, in seconds, on the first request and reused in every later request.
        if (clientTime == 0L) {
            clientTime = System.currentTimeMillis() / 1000
            SpUtils.putLong("KEY_CLEAN_CLIENTTIME_KEY", clientTime)
        }
        val getTime = (System.currentTimeMillis() / 1000).toString()
        val switchResponse = CommonSwitchDataRepository.commonSwitch(clientTime.toString(), name, getTime)
        LogUtil.logDebug(LogUtil.TAG, "getCommonSwitch: switchs = $switchResponse")
        if (switchResponse.apkList.isNullOrEmpty()) {
            return
        }
        switchResponse.apkList?.forEach {
            // Status 1 maps to true; any other status maps to false.
            SpUtils.putBoolean(it.name, it.status == 1)
        }
        SpUtils.putLong("KEY_GET_SWITCH_LAST_TIME", System.currentTimeMillis())
    }
}
