package download

/** The agreement pages and company the backend's /agreement/getAgreement gave; null until then. */
object AgreementUrls {
    var privacyUrl: String? = null
    var serviceUrl: String? = null
    var platformUrl: String? = null
    var memberServiceUrl: String? = null
    var company: String? = null
    var periodFeeUrl: String? = null
}
