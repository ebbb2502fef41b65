/*
 * Builds one shared OkHttp logging interceptor on first access to the object, sending each log
 * line to LogUtil.logDebug under the HTTP_Log tag.
 */
package network

import okhttp3.logging.HttpLoggingInterceptor
import app.util.LogUtil

object LoggingInterceptorHolder {
    @JvmField
    val loggingInterceptor: HttpLoggingInterceptor

    init {
        var httpLoggingInterceptor =
            HttpLoggingInterceptor(
                object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        LogUtil.logDebug("HTTP_Log", message)
                    }
                }
            )
        // BASIC logs only request and response lines, without headers or bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC//NONE | BASIC | HEADERS | BODY
        loggingInterceptor = httpLoggingInterceptor
    }
}
