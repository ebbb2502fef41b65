package ttad

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.seldeno.lib_base.BaseApp

/**
 * The one holder of the CSJ (Pangle) SDK, also known as toutiao.ToutiaoAdHolder: builds its config
 * and initialises it on first use.
 */
object TTAdManagerHolder {
    /** Set once TTAdSdk.init and start have been called (AppSdkInit). */
    @JvmField
    var initialized = false

    @JvmStatic
    fun buildConfig(appId: String): TTAdConfig = TTAdConfig.Builder()
        .appId(appId)
        .useTextureView(true)
        .allowShowNotify(true)
        .debug(false)
        .supportMultiProcess(false)
        .build()

    /** The ad manager for appId; the SDK is initialised with it if no one has done so yet. */
    @JvmStatic
    fun get(appId: String): TTAdManager {
        if (!initialized) {
            TTAdSdk.init(BaseApp.appContext, buildConfig(appId))
            initialized = true
        }
        return TTAdSdk.getAdManager()
    }

    @JvmStatic
    fun getAdManager(appId: String): TTAdManager = get(appId)
}
