package app.content.model

/** A reply that carries only its outcome, e.g. the feedback submit. */
class CommonResponse {
    var code: String? = null
    var message: String? = null
    var success: Boolean? = null
}

typealias FeedbackSubmitResult = CommonResponse
