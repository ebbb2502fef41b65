/*
 * Receives (code, text) pairs from the AI search flow. Code 0 commits the text into the focused
 * field, and codes 1 and 2 show different failure toasts. Each of these codes logs its own
 * analytics event.
 */
package com.obbedor.lyzs.ui.InputMethod

import android.widget.Toast
import com.obbedor.lyzs.R
import com.obbedor.lyzs.util.AnalyticsUtil
import kotlinx.coroutines.flow.FlowCollector

class InputResultCollector<T>(private val service: AppInputService) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The collector relies on every emitted value being a Pair of Int and String.
        value as Pair<Int, String>
        when (value.first) {
            0 -> {
                AnalyticsUtil.trackEvent("love_input_aichat_withresults")
                // A cursor position of 1 puts the cursor right after the inserted text.
                service.currentInputConnection.commitText(value.second, 1)
            }
            1 -> {
                AnalyticsUtil.trackEvent("love_input_aichat_request_noresults")
                Toast.makeText(service.applicationContext, R.string.no_result_text,Toast.LENGTH_LONG).show()
            }
            2 -> {
                AnalyticsUtil.trackEvent("love_input_aichat_sensitive_words")
                Toast.makeText(service.applicationContext, R.string.suspected_violation,Toast.LENGTH_LONG).show()
            }
        }
        // Runs after every value, even codes outside 0 to 2, so each result clears the loading
        // state.
        service.setLoading(false)
    }
}
