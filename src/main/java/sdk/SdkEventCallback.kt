package sdk

/** Told when the device registers with the runtime (and when it leaves). */
interface SdkEventCallback {
    fun onRegister()
    fun onUnregister()
}
