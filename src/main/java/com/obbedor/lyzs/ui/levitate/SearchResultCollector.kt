package com.obbedor.lyzs.ui.levitate

import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.showView
import com.obbedor.lyzs.R
import com.obbedor.lyzs.util.AnalyticsUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission hides the loading indicator p and shows o. A first value of 0 puts second into o,
 * 1 shows no_result_text, and 2 shows suspected_violation.
 */
class SearchResultCollector(private val view: LevitateWindowView) :
    FlowCollector<Pair<Int, String>> {
    override suspend fun emit(value: Pair<Int, String>) {
        with(view.viewBind) {
            p.hideView()
            o.showView()
            // Any other code still swaps p for o, but leaves o's text unchanged and tracks no
            // event.
            when (value.first) {
                0 -> {
                    AnalyticsUtil.trackEvent("love_xfc_aichat_withresults")

                    o.text = value.second
                }
                1 -> {
                    AnalyticsUtil.trackEvent("love_xfc_aichat_request_noresults")

                    o.setText(R.string.no_result_text)
                }
                2 -> {
                    AnalyticsUtil.trackEvent("love_xfc_aichat_sensitive_words")

                    o.setText(R.string.suspected_violation)
                }
            }
        }
    }
}
