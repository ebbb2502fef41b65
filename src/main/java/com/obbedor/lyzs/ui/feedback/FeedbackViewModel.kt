/*
 * Wraps the repository's feedback calls in cold flows, so each request runs only when its flow is
 * collected. Two public flags hold paging state: loading is true while a page request is running,
 * and hasMore turns false once a successful page returns fewer items than asked for. Each fetched
 * message gets a parsed millisecond timestamp, and the list is reversed before it is emitted.
 */
package com.obbedor.lyzs.ui.feedback

import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import app.content.model.FeedbackRequest
import com.obbedor.lyzs.data.DataRepository
import util.JsonUtils
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.flow.flow

class FeedbackViewModel : BaseViewModel() {
    var loading = false
    var hasMore = true

    override fun loadData() {
    }

    fun addFeedback(content: String, phoneNumber: String) = flow {
        val request = FeedbackRequest(communCable = 0, communContent = content, communUser = phoneNumber, messageIsClient = 1)

        val response = DataRepository.addFeedback(request)
        emit(response)
    }

    fun feedbackList(page: Int, limit: Int) = flow {
        loading = true

        val response = DataRepository.feedbackList(page, limit)

        response.apply {
            if (JsonUtils.isTrue(success)) {
                val count = data?.feedbackList?.size ?: 0
                // With limit 20, a page of 12 items sets hasMore to false; a failed response
                // leaves the flag unchanged.
                if (count < limit) {
                    hasMore = false
                }
            }

            data?.feedbackList?.let {
                it.forEach { m ->
                    m.createTimeStamp = try {
                        val timeStr = m.createTime ?: ""
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val date = format.parse(timeStr)
                        date.time
                    } catch (e: Throwable) {
                        logError(e, null)
                        // A missing or unparsable time falls back to 0L.
                        0L
                    }
                }
                Collections.reverse(it)
            }
        }
        emit(response)
        loading = false
    }

    fun readFeedback() = flow {
        DataRepository.readFeedback()
        emit(Unit)
    }
}
