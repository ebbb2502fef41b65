/*
 * Wraps an error code and message around an optional AI topic result.
 */
package app.content.model

data class AiTopicMessage(
    val errCode: Int?,
    val errMsg: String?,        // 错误信息
    val aiResult: AiTopicResult?
)
