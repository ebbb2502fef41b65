/*
 * Holds a search result with an optional page whose items are lists of SpeechChildInfo, plus an
 * optional AiTopicMessage.
 */
package app.content.model

data class SearchResData(
    val listTopicPageVo: PagingInfo<List<SpeechChildInfo>>?,
    val aiTopicMessage: AiTopicMessage?
)
