package network

import com.seldeno.lib_base.BaseApp
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import app.util.NetworkUtil

/**
 * @ Describe: <p> 网络缓存配置<p>
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

        val properties = BaseApp.properties

        // Before consent the request passes straight through, with no network check and no header
        // rewrite.
        if (!BaseApp.privacyConsentGiven) {
            return chain.proceed(request)
        } else {
                // FORCE_CACHE makes OkHttp answer only from its cache; when nothing is cached the
                // call gets a 504 response instead of going to the network.
                if (!NetworkUtil.isNetworkAvailable(properties.appContext)) {
                    request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
                }

                var originalResponse = chain.proceed(request)

                // The network is checked again after the call, so the result can differ from the
                // check above; 60 * 60 is 3600 seconds and 60 * 60 * 24 * 30 is 2592000 seconds.
                if (!NetworkUtil.isNetworkAvailable(properties.appContext)) {
                    //无网络时的缓存头（1小时）
                    originalResponse = originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=${60 * 60}")
                        .build()
                } else {
                    //有网络时的缓存头（30天）
                    originalResponse = originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=${60 * 60 * 24 * 30 }")
                        .build()
                }
                // 返回带缓存头的响应
                return originalResponse
            }
        }
}
