/*
 * Retrofit declarations for the ad hosts. postReport sends a form-encoded record, uploadReport
 * posts a raw body and returns a Call that the caller must execute or enqueue, and fetchAdConfig
 * reads one slot's config into AdConfigBaseInfo. The two suspend functions must be called from a
 * coroutine; uploadReport can be called from plain code.
 */
package com.zentetix.bidding.net

import com.google.gson.JsonObject
import com.zentetix.bidding.bean.AdConfigBaseInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls to the ad hosts: the slot config, the show/click report and the report upload.
 */
interface AdApiService {

    /**
     * Form encoding sends each Field as a key=value pair. Retrofit leaves out a field whose value
     * is null, so the nullable position and creative fields may be absent from the request.
     */
    @FormUrlEncoded
    @POST("/ads/report")
    suspend fun postReport(
        @Field("placeId") placeId: Int,
        @Field("positionId") positionId: String?,
        @Field("resource") resource: Int,
        @Field("advertisersId") advertisersId: String?,
        @Field("userActiveType") userActiveType: Int,
        @Field("creativeTitle") creativeTitle: String?,
        @Field("creativeDesc") creativeDesc: String?,
        @Field("creativeEffectImageUrl") creativeEffectImageUrl: String?,
        @Field("adSdk") adSdk: String,
        @Field("adType") adType: Int?,
        @Field("adPicUrlEnc") adPicUrlEnc: String?,
        @Field("netType") netType: String,
        @Field("forclick") forclick: String,
        @Field("osType") osType: Int
    ): Any

    /**
     * The leading slash in each path makes it resolve from the host root, ignoring any path in the
     * base URL.
     */
    @POST("/ads/uploadReport")
    fun uploadReport(@Body jsonObject: RequestBody): Call<JsonObject>

    /**
     * Query parameters whose value is null, such as ext2 and ext3, are left out of the URL.
     */
    @GET("/ads/getAdConfig")
    suspend fun fetchAdConfig(
        @Query("adsCode") adsCode: String,
        @Query("timestamp") timestamp: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String,
        @Query("versionName") versionName: String,
        @Query("cleanClienttime") cleanClienttime: String,
        @Query("ext2") ext2: String?,
        @Query("ext3") ext3: String?
    ): AdConfigBaseInfo
}
