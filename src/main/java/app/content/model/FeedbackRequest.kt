package app.content.model

/** A feedback message: communContent the text, communUser the contact, messageIsClient 1 from the user. */
data class FeedbackRequest(
    val communCable: Int,
    val communContent: String,
    val communUser: String,
    val messageIsClient: Int
)
