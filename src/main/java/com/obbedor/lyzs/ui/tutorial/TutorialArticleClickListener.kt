/*
 * Handles a tap on a tutorial article by reading the row from the TutorialAdapter held here. When
 * AnalyticsUtil has a context, it logs and reports an article-click event, then opens
 * TutorialInfoAc with the article's id.
 */
package com.obbedor.lyzs.ui.tutorial

import android.view.View
import com.seldeno.lib_base.ext.logError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

class TutorialArticleClickListener(
    private val adapter: TutorialAdapter,
    private val frag : TutorialFrag
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // Rows without an id do nothing: no event is sent and no screen opens.
        val id = item.id ?: return

        val application = AnalyticsUtil.mContext
        if (application != null) {
            val eventId = "love_jiaocheng_article_click"
            logError(eventId, "EVENT_ID")
            MobclickAgent.onEvent(
                application,
                eventId
            )
        }
        TutorialInfoAc.Starter.start(frag.requireActivity(), id.toInt(), 1)

    }
}
