package config

import com.obbedor.lyzs.BuildConfig

/**
 * The common-switch settings App hands over at start: the ads host the switches are fetched from
 * and the switch names asked for. The WeChat app id is the one in BuildConfig.
 */
object AppConfig {
    var serviceUrl: String = ""
    var switchNames: List<String> = emptyList()
    val wxAppId: String
        get() = BuildConfig.WX_APP_ID

    fun initialize(adsBaseUrl: String, switchKeys: List<String>) {
        serviceUrl = adsBaseUrl
        switchNames = switchKeys
    }
}
