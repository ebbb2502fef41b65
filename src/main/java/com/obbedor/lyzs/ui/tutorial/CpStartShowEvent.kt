/*
 * Logs an analytics event, and reports it to Umeng with the stored context only when AnalyticsUtil
 * says analytics has been initialized.
 */
package com.obbedor.lyzs.ui.tutorial

import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

internal object CpStartShowEvent : () -> Unit {
    override fun invoke() {
        if (AnalyticsUtil.isInitialized()) {
            logError("love_jiaocheng_cp_start_show", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_jiaocheng_cp_start_show")
        }
    }
}
