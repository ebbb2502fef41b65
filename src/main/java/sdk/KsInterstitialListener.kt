package sdk

import tracker.TrackerUtil

/** Asks the device runtime for the union id ahead of a screen that needs it. */
object KsInterstitialListener {
    fun preload() {
        TrackerUtil.report()
    }
}
