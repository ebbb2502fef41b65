package adloader

/**
 * What a splash ad tells its screen: shown (the screen stops its fallback timer), failed, or
 * closed (both move on to the next screen).
 */
interface SplashCallback {
    fun onAdSuccess()

    fun onAdFailed()

    fun onAdDismiss()
}
