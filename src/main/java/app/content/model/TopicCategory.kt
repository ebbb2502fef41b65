/*
 * Forms a category tree, since children holds further TopicCategory nodes to any depth.
 */
package app.content.model

data class TopicCategory(
    val name: String?,
    val remark: String?,
    val children: List<TopicCategory>?
)
