package app.content.model

/**
 * functionType defaults to null, so callers may leave it out.
 */
data class FeedbackReqData(
    val feedbackType: Int,  //反馈类型
    val content: String,  //用户反馈的内容
    val phoneNumber: String,  //用户填写的手机号
    val replySwitch: Int, //是否开启回复提醒
    val functionType: String? = null //功能类型
)
