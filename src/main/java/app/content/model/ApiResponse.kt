/*
 * Holds a feedback response as mutable, mostly nullable fields: code, message and success flag
 * wrap the feedback data. That data carries feedback messages, each with plain content or
 * rich-text segments that communContent reduces to one string.
 */
package app.content.model

class ApiResponse {

    var code: String? = null
    var message: String? = null
    var success: Boolean? = null
    var data: FeedbackData? = null

    class FeedbackData {
        var unreadCount: Int? = null
        var servicePhone: String? = null
        var feedbackList: List<FeedbackMessage>? = null
    }

    class FeedbackMessage {

        var id: Long? = null
        var functionType: String? = null
        var status: Int? = null
        var messageType: Int? = null
        var createTime: String? = null
        /**
         * Unlike the other fields, this defaults to 0 rather than null.
         */
        var createTimeStamp: Long = 0L
        var content: String? = null
        var richTexts: List<RichText>? = null

        //获取沟通消息内容：类型不为0且content为空时，取首条富文本的内容
        val communContent: String? get() {
            // A null messageType counts as non-zero. So null type, empty content and richTexts [a,
            // b] yields a's content. Type 0 returns content as is, even when empty.
            return if (messageType == null || messageType != 0) {
                if (!content.isNullOrEmpty()) {
                    content
                } else if (richTexts?.isNotEmpty() == true) {
                    richTexts!!.first().content
                } else {
                    null
                }
            } else {
                content
            }
        }

    }

    class RichText {
        var content: String? = null
        var isLink: Boolean? = null
    }

}
