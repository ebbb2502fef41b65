package about

/**
 * The one settings holder App fills at start: the feedback and ads hosts, the built-in agreement
 * pages (used until the backend's /agreement/getAgreement answers) and the company name.
 */
object AboutSettings {
    var feedbackBaseUrl: String = ""
    var adBaseUrl: String = ""
    var privacyUrl: String = ""
    var serviceUrl: String = ""
    var platformUrl: String = ""
    var privacyUrlAlt: String = ""
    var privacyUrlSecond: String = ""
    var companyName: String = ""

    /** The about page's intro when the backend gives none. */
    val defaultText: String
        get() = "本应用由${companyName}开发并提供服务。"

    fun initConfig(
        feedbackBaseUrl: String,
        adBaseUrl: String,
        privacyUrl: String,
        serviceUrl: String,
        platformUrl: String,
        privacyUrlAlt: String,
        privacyUrlSecond: String,
        companyName: String
    ) {
        this.feedbackBaseUrl = feedbackBaseUrl
        this.adBaseUrl = adBaseUrl
        this.privacyUrl = privacyUrl
        this.serviceUrl = serviceUrl
        this.platformUrl = platformUrl
        this.privacyUrlAlt = privacyUrlAlt
        this.privacyUrlSecond = privacyUrlSecond
        this.companyName = companyName
    }
}
