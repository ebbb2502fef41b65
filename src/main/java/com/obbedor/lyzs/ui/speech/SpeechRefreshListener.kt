package com.obbedor.lyzs.ui.speech

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Reloads the data of a [SpeechFrag] on refresh and selects the clicked classify tab.
 */
class SpeechRefreshListener(
    private val frag: SpeechFrag
) : OnRefreshListener, OnItemClickListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Every pull-to-refresh reloads through requestApi.
        frag.requestApi()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(frag) {
            // The item position is used directly as the classify tab index, so item order must
            // match tab order.
            selectClassifyTab(position, false)
        }
    }
}
