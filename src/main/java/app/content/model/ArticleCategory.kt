/*
 * Forms a category tree, since children nests further ArticleCategory entries.
 */
package app.content.model

data class ArticleCategory(
    val code: String?,
    val name: String?,
    val children: List<ArticleCategory>?
)
