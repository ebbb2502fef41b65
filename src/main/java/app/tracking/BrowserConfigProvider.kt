package app.tracking

import app.config.ApkFileReader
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
        val value = ApkFileReader.privacyPolicyUrl
        return if (value.isNullOrEmpty()) {
            AboutSettings.privacyPolicyUrl
        } else {
            // The property is read a second time; the non-null assertion relies on it not changing
            // since the check.
            ApkFileReader.privacyPolicyUrl!!
        }
    }
    
    override fun getUserAgreementUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = ApkFileReader.userAgreementUrl
        // Same fallback rule: null or empty uses AboutSettings.
        return if (value.isNullOrEmpty()) {
            AboutSettings.userAgreementUrl
        } else {
            ApkFileReader.userAgreementUrl!!
        }
    }
    
    override fun getMemberServiceUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = ApkFileReader.memberServiceUrl
        return if (value.isNullOrEmpty()) {
            AboutSettings.memberServiceUrl
        } else {
            ApkFileReader.memberServiceUrl!!
        }
    }
    
    override fun getSdkInformationUrl(): String {
        // 为空时使用AboutSettings中的值
        val value = ApkFileReader.sdkInformationUrl
        return if (value.isNullOrEmpty()) {
            AboutSettings.sdkInformationUrl
        } else {
            ApkFileReader.sdkInformationUrl!!
        }
    }
    
    override fun getAutoRenewalText(): String {
        // 为空时使用AboutSettings中的值
        val value = ApkFileReader.autoRenewalText
        return if (value.isNullOrEmpty()) {
            AboutSettings.autoRenewalText
        } else {
            ApkFileReader.autoRenewalText!!
        }
    }
}
