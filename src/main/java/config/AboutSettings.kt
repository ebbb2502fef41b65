package config

/** The hosts held by about.AboutSettings: the splash's server-time call and its Java API calls. */
object AboutSettings {
    val serviceUrl: String
        get() = about.AboutSettings.adBaseUrl
    val serviceUrlJava: String
        get() = about.AboutSettings.feedbackBaseUrl
}
