package com.seldeno.lib_browser

/**
 * The fixed pages WebActivity.WebLauncher opens; the app supplies the addresses through
 * UrlCallbackHolder.urlCallbackDelegate.
 */
interface BrowserLinks {
    fun getPrivacyPolicyUrl(): String

    fun getUserAgreementUrl(): String

    fun getMemberServiceUrl(): String

    fun getSdkInformationUrl(): String

    fun getAutoRenewalText(): String
}
