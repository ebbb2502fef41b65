/*
 * Holds a topic with id, preId and nextId values, a category string and its speech entries, all
 * nullable.
 */
package app.content.model

data class TopicInfo(
    val id: Int?,
    val category: String?,
    val preId: Int?,
    val nextId: Int?,
    val content: List<SpeechChildInfo>?
)
