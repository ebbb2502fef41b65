/*
 * Implements CommonSwitchApi by forwarding each call to a Retrofit service created lazily against
 * AppConfig.serviceUrl. Every call is wrapped in callByIO from BaseRepository.
 */
package com.seldeno.lib_commonswitch.data

import com.seldeno.lib_base.http.BaseRepository
import com.seldeno.lib_base.http.RetrofitManager

import config.AppConfig

import model.SwitchResponse

object CommonSwitchDataRepository: BaseRepository(), CommonSwitchApi{
    private val service by lazy {
        RetrofitManager.createService(
            CommonSwitchApi::class.java,
            AppConfig.serviceUrl) as CommonSwitchApi
    }

    override suspend fun commonSwitch(
        SecondLinkTime: String,
        name: String,
        gettime: String?
    ): SwitchResponse {
        return callByIO {
            service.commonSwitch(SecondLinkTime,name,gettime)
        }
    }
}
