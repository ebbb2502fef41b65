package com.seldeno.lib_userdata.data

import app.api.ApiResponse
import com.seldeno.lib_base.http.BaseRepository
import com.seldeno.lib_base.http.RetrofitManager
import config.PrivacyDialog
import vip.BuyMemberResult
import vip.BuyVipReqData
import vip.LoginInfo
import vip.LoginResult
import vip.MemberInfo2
import vip.OrderStatus
import vip.RefreshTokenResp
import vip.VipPackage2

/**
 * Singleton that implements UserApi itself and forwards every call to the Retrofit-built UserApi,
 * wrapping each in apiCall.
 */
object UserDataRepository : BaseRepository(), UserApi {
    /**
     * Built lazily on first request, so PrivacyDialog.baseUrl is read once then; a base URL
     * changed afterwards is not picked up by this instance.
     */
    private val serviceScan: UserApi by lazy {
        RetrofitManager.createService(
            UserApi::class.java, PrivacyDialog.baseUrl
        )
    }

    override suspend fun buyVip(
        accessToken: String,
        buyVipReqData: BuyVipReqData
    ): ApiResponse<BuyMemberResult> {
        return apiCall { serviceScan.buyVip(accessToken, buyVipReqData) }
    }

    override suspend fun deleteUserService(accessToken: String): ApiResponse<Any> {
        return apiCall { serviceScan.deleteUserService(accessToken) }
    }

    override suspend fun loginService(loginReqData: LoginInfo): ApiResponse<LoginResult> {
        return apiCall { serviceScan.loginService(loginReqData) }
    }

    /**
     * Takes only the refresh token, not an access token, unlike the other account calls.
     */
    override suspend fun refreshToken(refreshToken: String): ApiResponse<RefreshTokenResp> {
        return apiCall { serviceScan.refreshToken(refreshToken) }
    }

    override suspend fun getMemberInfo(accessToken: String): ApiResponse<MemberInfo2> {
        return apiCall { serviceScan.getMemberInfo(accessToken) }
    }

    override suspend fun getMemPackages(
        accessToken: String,
        wxUnionId: String
    ): ApiResponse<ArrayList<VipPackage2>> {
        return apiCall {
            serviceScan.getMemPackages(
                accessToken,
                wxUnionId
            )
        }
    }

    override suspend fun vipOrderInfo(
        accessToken: String,
        orderNo: String
    ): ApiResponse<OrderStatus> {
        return apiCall {
            serviceScan.vipOrderInfo(
                accessToken,
                orderNo
            )
        }
    }
}
