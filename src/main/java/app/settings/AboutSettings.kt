/*
 * Maps the browser's names onto the built-in agreement URLs of about.AboutSettings. Each getter
 * reads through, so values set later by initConfig show here.
 */
package app.settings

/** The built-in agreement pages held by about.AboutSettings. */
object AboutSettings {
    val privacyPolicyUrl: String
        get() = about.AboutSettings.privacyUrl
    val userAgreementUrl: String
        get() = about.AboutSettings.serviceUrl
    val memberServiceUrl: String
        get() = about.AboutSettings.privacyUrlAlt
    val sdkInformationUrl: String
        get() = about.AboutSettings.platformUrl
    val autoRenewalText: String
        get() = about.AboutSettings.privacyUrlSecond
}
