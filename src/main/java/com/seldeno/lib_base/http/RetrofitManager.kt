package com.seldeno.lib_base.http

import com.seldeno.lib_base.BaseApp
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import network.CacheInterceptor
import network.CommonParamsInterceptor
import network.KsInterstitialListener
import network.LoggingInterceptorHolder
import app.util.LogUtil
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /** The app's main API host (App's baseUrl), used when a caller names no base URL. */
    private val defaultBaseUrl = "http://api.example/"
    /**
     * Each call builds a new OkHttpClient and Retrofit; the cookie jar and disk cache are shared.
     */
    fun <T> createService(service: Class<T>, baseUrl: String? = null): T {
        LogUtil.logd(defaultBaseUrl)
        return Retrofit.Builder().apply {
            this.client(
                OkHttpClient.Builder()
                    .cache(netCache)
                    .addInterceptor(CacheInterceptor())
                    .addInterceptor(CommonParamsInterceptor())
                    .addInterceptor(KsInterstitialListener())
                    .addInterceptor(LoggingInterceptorHolder.loggingInterceptor)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .cookieJar(cookieJar).build()
            )
            this.addConverterFactory(GsonConverterFactory.create(Gson()))
            // A non-null baseUrl argument takes precedence over the default.
            this.baseUrl(baseUrl ?: defaultBaseUrl)
        }.build().create(service)
    }

    /** One disk cache for the "net_cache" directory, shared by every client. */
    private val netCache: Cache by lazy {
        Cache(
            File(BaseApp.properties.appContext.cacheDir, "net_cache"),
            1024L * 1024 * 10
        )
    }

    /**
     * 自定义 CookieJar 实例
     */
    private val cookieJar: PersistentCookieJar by lazy {
        // Created once on first use, so every client shares one cookie store kept in
        // SharedPreferences.
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApp.properties.appContext)
        )
    }
}
