/*
 * Holds one speech entry as a nullable sex code, text content and sort value, each nullable.
 */
package app.content.model

data class SpeechChildInfo(
    val sex: Int?,
    val content: String?,
    val sort: Int?
)
