package com.obbedor.lyzs.ui.speech

import android.view.View
import com.seldeno.lib_base.ext.logError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

/**
 * Loads more tutorial articles for a [SpeechFrag], or forwards item clicks to an [ImageListLayout].
 */
class SpeechLoadMoreListener(
    private val target: Any
) : OnLoadMoreListener, OnItemClickListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // onLoadMore requires target to be a SpeechFrag; any other target throws
        // ClassCastException here.
        val frag = target as SpeechFrag

        reportEvent("love_home_jiaocheng_article_loadmore")

        frag.requestTutorial()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as ImageListLayout).callOnClick()
    }

    // mContext is lateinit; events are only reported once it has been set.
    private fun reportEvent(eventId: String) {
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
