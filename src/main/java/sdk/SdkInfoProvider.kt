package sdk

/** The values and lifecycle hooks the device runtime (AppRuntime) asks the app for. */
interface SdkInfoProvider {
    fun getCoid(): String
    fun getNcoid(): String
    fun getAndroidId(): String
    fun getOaid(): String
    fun getVersionName(): String
    fun getVersionCode(): String
    fun getChannelId(): String
    fun getOsVersion(): String
    fun getLoveId(): String
    fun getRuntimeFlag(): Boolean
    fun createLoveCache(): network.LoveCache
    fun onInit()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onExit()
}
