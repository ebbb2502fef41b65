package network

import okhttp3.Interceptor
import okhttp3.Response

/** The fourth interceptor on every Retrofit client: passes each request on unchanged. */
class KsInterstitialListener : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
