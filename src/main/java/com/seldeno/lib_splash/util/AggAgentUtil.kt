/*
 * Sends one analytics record through AnalyticsAgent for event code 1, stamped with the app
 * channel, event type "5", a random UUID and the current time.
 */
package com.seldeno.lib_splash.util

import analytics.EventRecord
import com.seldeno.lib_base.BaseApp
import com.eldatix.bigdata.clientanaytics.lib.AnalyticsAgent
import json.JsonUtils
import java.util.UUID

object AggAgentUtil {

    /** Events waiting for common.agentToken; BaseSplashAc sends them once it is set. */
    val cachedEventIds by lazy {
        mutableListOf<Int>()
    }

    fun uploadEvent(event: Int) {
        // Any other code returns without reporting anything.
        if (event == 1) {
            val application = BaseApp.application
            AnalyticsAgent.report(
                application,
                EventRecord().apply {
                    channel = JsonUtils.channel
                    eventType = "5"
                    eventId = UUID.randomUUID().toString()
                    timestamp = System.currentTimeMillis()
                }
            )
        }
    }

}
