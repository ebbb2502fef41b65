package app.content.model

/**
 * All fields are nullable, so a missing secure differs from false.
 */
data class AiTopicResult(
    val result: String?,
    val createTime: Long?,
    val secure: Boolean?, //安全  true -- 是
    val round: Int? //回合
)
