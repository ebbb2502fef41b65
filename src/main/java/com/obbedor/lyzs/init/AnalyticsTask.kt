/*
 * Runs one channel/attribution request built from the device's channel id, OAID and Android ID.
 * When the reply carries a non-empty sourceChannel, that value is cached in memory, set as
 * agentToken and persisted under "sourceChannel". The events queued in AggAgentUtil are then
 * uploaded and the queue is cleared. JsonUtils.onChannelChanged runs only when the new value
 * differs from the stored one.
 */
package com.obbedor.lyzs.init

import android.text.TextUtils
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.runOnDefault
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.data.UrlDataRepository
import common.JsonUtils
import common.agentToken
import com.seldeno.lib_splash.util.AggAgentUtil
import app.util.DeviceInfo

class AnalyticsTask {

    suspend fun getInstallChannel() {
        runOnDefault {
            // 获取渠道/归因请求
            logError("getInstallChannel", null)
            val sp = DeviceInfo.getChannelId()
            val phone = DeviceInfo.getOaid()
            val androidId = DeviceInfo.getAndroidId()
            // A null result, a null data bean or an empty sourceChannel leaves every cached and
            // stored value untouched.
            val httpResult = UrlDataRepository.getChannelAndTime("", phone, androidId, sp)
            if (httpResult != null) {
                val bean = httpResult.data
                if (bean != null) {
                    val groupId = bean.sourceChannel
                    if (!TextUtils.isEmpty(groupId)) {
                        // The stored value is read before it is overwritten. When nothing is
                        // stored yet, the default is the device channel id, so a first reply equal
                        // to that id triggers no change callback.
                        val oldGroupId =
                            SpUtils.getStringWithDefault("sourceChannel", sp)
                        DeviceInfo.cachedSourceChannel = groupId
                        // The attribution answer is the analytics token: queued events go out now.
                        agentToken = groupId
                        // apply returns the same list, so clear() runs only after every queued id
                        // has been passed to uploadEvent.
                        AggAgentUtil.cachedEventIds.apply { forEach { AggAgentUtil.uploadEvent(it) } }.clear()
                        SpUtils.putString(
                            "sourceChannel",
                            DeviceInfo.cachedSourceChannel ?: ""
                        )
                        if (groupId != oldGroupId) {
                            JsonUtils.onChannelChanged(BaseApp.application)
                        }
                    }
                }
            }
        }
    }
}
