package app.upload

import com.zentetix.bidding.BiddingAdApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Sends one day's log (the JSON LogUploader builds) to the stats host's log/upload. Blocking:
 * call it off the main thread.
 */
class LogSender {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /** True when the host took the log; LogUploader keeps the file otherwise. */
    fun uploadLog(log: String): Boolean {
        return try {
            val request = Request.Builder()
                .url(BiddingAdApplication.statBaseUrl + "log/upload")
                .post(log.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
    }
}
