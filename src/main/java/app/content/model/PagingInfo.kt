/*
 * Holds one page of results with total counts, page size, current page number and an item list
 * that may be null.
 */
package app.content.model

data class PagingInfo<T>(
    val total: Int,
    val pageSize: Int,
    val totalPage: Int,
    val currPage: Int,
    val list: List<T>?
)
