package store

/** The Pangle (Toutiao) app id the ad SDK was started with. */
object AppIdStore {
    private var appId: String = ""

    fun setAppId(id: String) {
        appId = id
    }

    fun getAppId(): String = appId
}
