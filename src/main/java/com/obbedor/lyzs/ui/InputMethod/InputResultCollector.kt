package com.obbedor.lyzs.ui.InputMethod

import android.widget.Toast
import com.obbedor.lyzs.R
import com.obbedor.lyzs.util.AnalyticsUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted value must be a Pair. Its first element selects the branch: 0 inserts the reply, 1
 * means no results, 2 means sensitive words.
 */
class InputResultCollector<T>(private val service: AppInputService) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Pair<Int, String>
        when (value.first) {
            0 -> {
                AnalyticsUtil.trackEvent("love_input_aichat_withresults")
                service.binding?.ivBack?.callOnClick()
                var position = value.second.length
                // A cursor position of 0 puts the cursor before the inserted text. setSelection
                // then moves it to the absolute offset equal to the reply length, e.g. 12 for a
                // 12-character reply.
                service.currentInputConnection.commitText(value.second,0)
                service.currentInputConnection.setSelection(position,position,)
            }
            1 -> {
                AnalyticsUtil.trackEvent("love_input_aichat_request_noresults")
                Toast.makeText(service.applicationContext, R.string.no_result,Toast.LENGTH_LONG).show()
            }
            2 -> {
                AnalyticsUtil.trackEvent("love_input_aichat_sensitive_words")
                Toast.makeText(service.applicationContext, R.string.error_sensitive,Toast.LENGTH_LONG).show()
            }
        }
        // Loading is cleared for every value, including unknown codes.
        service.setLoading(false)
    }
}
