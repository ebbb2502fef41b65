/*
 * Implements RemoteApi as a singleton that runs each call through callByIO against one of two
 * lazily built Retrofit services, each with its own base URL. Channel lookup turns any failure
 * into null. The agreement-URL fetch lets failures propagate and copies its result into the shared
 * AgreementUrls object. Server time comes from a cached value in DeviceInfo, the runtime channel
 * name or SpUtils, and the network is used only when all three are empty.
 */
package com.seldeno.lib_splash.data

import android.text.TextUtils
import download.AgreementUrls
import app.util.DeviceInfo
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.http.BaseRepository
import com.seldeno.lib_base.http.RetrofitManager
import runtime.AppRuntime
import com.seldeno.lib_base.utils.SpUtils
import config.AboutSettings

object UrlDataRepository : BaseRepository(), RemoteApi {
    //线上url
    private val serviceJava by lazy {
        // Built on first use; getChannelAndTime and getServiceUrl use this base URL, while
        // serverTime uses the other one.
        RetrofitManager.createService(RemoteApi::class.java, AboutSettings.serviceUrlJava)
    }

    private val service by lazy {
        RetrofitManager.createService(RemoteApi::class.java, AboutSettings.serviceUrl)
    }


    override suspend fun getChannelAndTime(
        imei: String,
        oaid: String,
        androidId: String,
        currentChannel: String
    ): ChannelComeFromBean? = callByIO {
        // Any exception from the request yields a null result instead of propagating.
        runCatching {
            serviceJava.getChannelAndTime(
                imei,
                oaid,
                androidId,
                currentChannel
            )
        }.getOrNull()
    }


    /**
     * Failures propagate; on success the URLs and company are copied into AgreementUrls.
     */
    override suspend fun getServiceUrl(): ServiceUrl = callByIO {
        serviceJava.getServiceUrl().apply {
            AgreementUrls.privacyUrl = this.privacyUrl
            AgreementUrls.serviceUrl = this.serviceUrl
            AgreementUrls.platformUrl = this.platformUrl
            AgreementUrls.memberServiceUrl = this.memberServiceUrl
            AgreementUrls.company = this.company
            AgreementUrls.periodFeeUrl = this.periodFeeUrl
        }
    }

    override suspend fun serverTime(): FirstLinkTimeResp = callByIO {
        if (TextUtils.isEmpty(DeviceInfo.cachedSourceName)) {
            DeviceInfo.cachedSourceName = AppRuntime.getChannelName(BaseApp.appContext)
        }
        if (TextUtils.isEmpty(DeviceInfo.cachedSourceName)) {
            DeviceInfo.cachedSourceName = SpUtils.getString("KEY_FIRST_LINK_TIME")
        }

        // When all sources are empty, the fetched dt is saved under KEY_FIRST_LINK_TIME. A later
        // call then returns the saved value without the network, unless a channel name takes
        // precedence.
        if (TextUtils.isEmpty(DeviceInfo.cachedSourceName!!)) {
            val response = service.serverTime()
            SpUtils.putString("KEY_FIRST_LINK_TIME", response.detail.dt)
            return@callByIO response
        } else {
            // The cached value, whether a channel name or a saved dt, is returned as dt with a
            // fixed status of 200.
            return@callByIO FirstLinkTimeResp(Detail(DeviceInfo.cachedSourceName!!, 200))
        }
    }


}
