package com.seldeno.lib_commonswitch.data

import model.SwitchResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The common switches, asked of the ads host by name ("a|b|"). */
interface CommonSwitchApi {
    @GET("/commonSwitch/getSwitch")
    suspend fun commonSwitch(
        @Query("SecondLinkTime") SecondLinkTime: String,
        @Query("name") name: String,
        @Query("gettime") gettime: String?
    ): SwitchResponse
}
