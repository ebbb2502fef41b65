/*
 * Holds search request parameters; by default it asks for page 1 with page size 0 and both topic
 * flags off.
 */
package app.content.model

data class SearchReqData(
    val keyword: String,
    val sex: String,
    val topic: Boolean = false,
    val aiTopic: Boolean = false,
    val personality: String = "",
    val currPage: Int = 1,
    val pageSize: Int = 0
)
