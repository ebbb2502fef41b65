/*
 * Holds one article's fields, each nullable for partially filled data.
 */
package app.content.model

data class ArticleInfo(
    val id: Int?,
    val title: String?,
    val type: Int?,
    val content: String?,
    val image: String?,
    val heat: Int?,
    val preId: Int?,
    val nextId: Int?
)
