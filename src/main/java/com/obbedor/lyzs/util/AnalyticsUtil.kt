package com.obbedor.lyzs.util

import android.app.Application
import com.seldeno.lib_base.ext.logError
import com.umeng.analytics.MobclickAgent

object AnalyticsUtil {

    var defaultId: Int = -1
    var appContext: Application? = null

    /**
     * Does nothing until appContext is set, so events tracked before that are dropped.
     */
    fun trackEvent(eventId: String) {
        appContext?.let {
            logError(eventId, "EVENT_ID")
            MobclickAgent.onEvent(it, eventId)
        }
    }
}
