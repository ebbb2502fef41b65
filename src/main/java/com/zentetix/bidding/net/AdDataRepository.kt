/*
 * Routes each AdApiService call to one of three lazily built Retrofit services, each with a
 * different base URL from BiddingAdApplication: fetchAdConfig goes to adsBaseUrl, postReport to
 * statBaseUrl and uploadReport to feedbackBaseUrl. The object implements AdApiService itself, so
 * AdDataController uses it as the API while it only forwards arguments.
 */
package com.zentetix.bidding.net

import com.seldeno.lib_base.http.BaseRepository
import com.seldeno.lib_base.http.RetrofitManager
import com.zentetix.bidding.BiddingAdApplication
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call

object AdDataRepository : BaseRepository(), AdApiService {

    /**
     * Each service is built on its first .value access, so the base URL is read at that moment and
     * later changes to it are not picked up.
     */
    val service : Lazy<AdApiService> = lazy {
        RetrofitManager.createService(AdApiService::class.java, BiddingAdApplication.adsBaseUrl) as AdApiService
    }

    val reportService : Lazy<AdApiService> = lazy {
        RetrofitManager.createService(AdApiService::class.java, BiddingAdApplication.statBaseUrl) as AdApiService
    }

    val javaReportService : Lazy<AdApiService> = lazy {
        RetrofitManager.createService(AdApiService::class.java, BiddingAdApplication.feedbackBaseUrl) as AdApiService
    }

    override suspend fun postReport(placeId: Int, positionId: String?, resource: Int, advertisersId: String?, userActiveType: Int, creativeTitle: String?, creativeDesc: String?, creativeEffectImageUrl: String?, adSdk: String, adType: Int?, adPicUrlEnc: String?, netType: String, forclick: String, osType: Int): Any {
        return reportService.value.postReport(placeId, positionId, resource, advertisersId, userActiveType, creativeTitle, creativeDesc, creativeEffectImageUrl, adSdk, adType, adPicUrlEnc, netType, forclick, osType)
    }

    override fun uploadReport(jsonObject: RequestBody): Call<JsonObject> {
        return javaReportService.value.uploadReport(jsonObject)
    }

    override suspend fun fetchAdConfig(adsCode: String, timestamp: String, platform: String, channel: String, versionName: String, cleanClienttime: String, ext2: String?, ext3: String?): AdConfigBaseInfo {
        return service.value.fetchAdConfig(adsCode, timestamp, platform, channel, versionName, cleanClienttime, ext2, ext3)
    }

}
