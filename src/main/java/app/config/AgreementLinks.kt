/*
 * Maps the browser's names onto the agreement URLs kept in download.AgreementUrls. Each getter
 * reads through on every call, so a later change there shows here.
 */
package app.config

/** The agreement pages held by download.AgreementUrls, under the browser's names. */
object AgreementLinks {
    val privacyPolicyUrl: String?
        get() = download.AgreementUrls.privacyUrl
    val userAgreementUrl: String?
        get() = download.AgreementUrls.serviceUrl
    val memberServiceUrl: String?
        get() = download.AgreementUrls.memberServiceUrl
    val sdkInformationUrl: String?
        get() = download.AgreementUrls.platformUrl
    val autoRenewalText: String?
        get() = download.AgreementUrls.periodFeeUrl
}
