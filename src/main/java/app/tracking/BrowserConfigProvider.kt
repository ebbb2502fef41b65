/*
 * Supplies the browser library with agreement links and the auto-renewal text. Each getter returns
 * the AgreementLinks value when it is non-empty and otherwise the matching AboutSettings value, so
 * a link set at runtime takes precedence over the built-in one.
 */
package app.tracking

import app.config.AgreementLinks
import app.settings.AboutSettings
import com.seldeno.lib_browser.BrowserLinks

/**
 * 浏览器配置提供者实现
 * 
 * 实现BrowserLinks接口
 */
class BrowserConfigProvider : BrowserLinks {
    
    override fun getPrivacyPolicyUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = AgreementLinks.privacyPolicyUrl
        // Example: null or "" selects AboutSettings, and any other string is returned as is.
        return if (value.isNullOrEmpty()) {
            AboutSettings.privacyPolicyUrl
        } else {
            // The !! applies to a second read of the property, which the check above found
            // non-empty.
            AgreementLinks.privacyPolicyUrl!!
        }
    }
    
    override fun getUserAgreementUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = AgreementLinks.userAgreementUrl
        // Same choice as the privacy policy link, made on the user agreement value.
        return if (value.isNullOrEmpty()) {
            AboutSettings.userAgreementUrl
        } else {
            AgreementLinks.userAgreementUrl!!
        }
    }
    
    override fun getMemberServiceUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = AgreementLinks.memberServiceUrl
        // Same choice as above, made on the member service value.
        return if (value.isNullOrEmpty()) {
            AboutSettings.memberServiceUrl
        } else {
            AgreementLinks.memberServiceUrl!!
        }
    }
    
    override fun getSdkInformationUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = AgreementLinks.sdkInformationUrl
        // Same choice as above, made on the SDK information value.
        return if (value.isNullOrEmpty()) {
            AboutSettings.sdkInformationUrl
        } else {
            AgreementLinks.sdkInformationUrl!!
        }
    }
    
    override fun getAutoRenewalText(): String {
        // 为空时使用AboutSettings中的值
        val value = AgreementLinks.autoRenewalText
        // Same choice as above; this value is text, not a link.
        return if (value.isNullOrEmpty()) {
            AboutSettings.autoRenewalText
        } else {
            AgreementLinks.autoRenewalText!!
        }
    }
}
