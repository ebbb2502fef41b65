/*
 * Pairs an integer type code with an optional list of speech entries, which defaults to null.
 */
package app.content.model

data class SearchTopic(
    val type: Int,
    val data: List<SpeechChildInfo>? = null
)
