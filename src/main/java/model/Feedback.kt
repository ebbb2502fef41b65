package model

/** The feedback list reply is app.content.model.ApiResponse (unread count, service phone, messages). */
typealias FeedbackListData = app.content.model.ApiResponse
typealias FeedbackListResponse = app.content.model.ApiResponse

/** The feedback submit reply. */
typealias FeedbackResponse = app.content.model.CommonResponse
