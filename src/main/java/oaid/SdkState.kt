package oaid

/** Whether the OAID helper has been initialised in this process (BaseApp.initSdk). */
object SdkState {
    @Volatile
    @JvmField
    var initialized = false
}
