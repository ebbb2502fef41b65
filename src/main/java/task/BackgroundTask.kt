package task

import android.content.Context
import apk.ApkFileReader
import oaid.OaidFetcher

/**
 * The part of SDK start-up that AppSdkInit hands to the shared executor: reads the device's OAID
 * off the main thread, so DeviceInfo.oaid and "key_oaid" are filled for the reports that follow.
 */
class BackgroundTask(private val context: Context) : Runnable {
    override fun run() {
        OaidFetcher.fetch(context, ApkFileReader())
    }
}
