/*
 * Looks up the article id through the adapter given at construction, not the one the click
 * reports. Items with a null id are ignored. For any other item, an analytics event is sent, then
 * TutorialInfoAc opens from the fragment's activity with the id as an Int and a fixed third
 * argument of 2.
 */
package com.obbedor.lyzs.ui.speech

import android.view.View
import com.seldeno.lib_base.ext.logError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ui.tutorial.TutorialAdapter
import com.obbedor.lyzs.ui.tutorial.TutorialInfoAc
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

/**
 * Opens the clicked tutorial article.
 */
class SpeechTutorialClickListener(
    private val adapter: TutorialAdapter,
    private val frag: SpeechFrag
) : OnItemClickListener {
    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = adapter.getItem(position).id
        id?.also {
            reportEvent("love_home_jiaocheng_article_click")
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // click arrives.
            TutorialInfoAc.Starter.start(frag.requireActivity(), it.toInt(), 2)
        }
    }

    // mContext is lateinit; events are only reported once it has been set.
    private fun reportEvent(eventId: String) {
        // If AnalyticsUtil is not set up yet, the exception is caught so that only the event is
        // skipped and the article still opens.
        val context = try {
            AnalyticsUtil.mContext
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (context != null) {
            logError(eventId, "EVENT_ID")
            MobclickAgent.onEvent(context, eventId)
        }
    }
}
