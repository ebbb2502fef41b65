/*
 * Routes item taps for two different lists, chosen by the constructor's type. Type 0 treats owner
 * as a SearchAc and adapter as a SearchTxtAdapter, applies the tapped term and reports an
 * analytics event. Any other type treats owner as a SpeechResultAdapter and adapter as a
 * SearchSpeechAc. Arguments of the wrong kind fail with a ClassCastException only when a row is
 * tapped.
 */
package com.obbedor.lyzs.ui.search

import android.view.View
import com.seldeno.lib_base.ext.logError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchClickListener(val type: Int, val owner: Any, val adapter: Any) : OnItemClickListener {

    override fun onItemClick(mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                (owner as SearchAc).applySearchText(
                    (adapter as SearchTxtAdapter).getItem(position) as String
                )
                // the event is only reported once the analytics context has been set
                val context = try {
                    AnalyticsUtil.mContext
                } catch (e: UninitializedPropertyAccessException) {
                    // Reading a lateinit property that was never assigned throws, so null lets the
                    // tap go through without the report.
                    null
                }
                if (context != null) {
                    logError("love_search_popular_click", "EVENT_ID")
                    MobclickAgent.onEvent(context, "love_search_popular_click")
                }
            }
            else -> {
                val item = (owner as SpeechResultAdapter).getItem(position)
                // Only rows of type 0 open the VIP page; other rows do nothing here.
                if (item.type == 0) {
                    VipPackageActivity2.VipLauncher.start2(adapter as SearchSpeechAc, -1)
                }
            }
        }
    }
}
