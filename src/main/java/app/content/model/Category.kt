/*
 * Holds one category entry; only typeKey, typeDesc and typeDetail may be null.
 */
package app.content.model

data class Category(
    val id: Long,
    val dataCategory: Int,
    val typeKey: String?,
    val typeValue: String,
    val typeDesc: String?,
    val typeDetail: String?,
    val sort: Int
)
