package app.config

/** The agreement pages held by download.ApkFileReader, under the browser's names. */
object ApkFileReader {
    val privacyPolicyUrl: String?
        get() = download.ApkFileReader.privacyUrl
    val userAgreementUrl: String?
        get() = download.ApkFileReader.serviceUrl
    val memberServiceUrl: String?
        get() = download.ApkFileReader.memberServiceUrl
    val sdkInformationUrl: String?
        get() = download.ApkFileReader.platformUrl
    val autoRenewalText: String?
        get() = download.ApkFileReader.periodFeeUrl
}
