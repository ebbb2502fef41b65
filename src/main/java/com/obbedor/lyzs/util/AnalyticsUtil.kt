package com.obbedor.lyzs.util

import android.app.Application
import com.seldeno.lib_base.ext.logError
import com.umeng.analytics.MobclickAgent

object AnalyticsUtil {

    var actType: Int = -1
    var mContext: Application? = null

    /** True once AppSdkInit has set mContext (after privacy consent). */
    fun isInitialized(): Boolean = mContext != null

    /**
     * Does nothing until mContext is set, so events tracked before that are dropped.
     */
    fun trackEvent(eventId: String) {
        mContext?.let {
            logError(eventId, "EVENT_ID")
            MobclickAgent.onEvent(it, eventId)
        }
    }
}
