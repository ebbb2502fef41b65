/*
 * Singleton that implements UserApi by passing each call, with its arguments unchanged, to a
 * Retrofit-built UserApi client, wrapping each call in the inherited apiCall so callers get an
 * ApiResponse rather than the raw service result.
 */
package com.seldeno.lib_userdata.data

import app.api.ApiResponse
import com.seldeno.lib_base.http.BaseRepository
import com.seldeno.lib_base.http.RetrofitManager
import privacy.PrivacyDialog
import vip.BuyMemberResult
import vip.BuyVipReqData
import vip.LoginInfo
import vip.LoginResult
import vip.MemberInfo2
import vip.OrderStatus
import vip.RefreshTokenResp
import vip.VipPackage2

object UserDataRepository : BaseRepository(), UserApi {
    /**
     * Built lazily on first use, so PrivacyDialog.baseUrl is read only once, at that moment;
     * changing baseUrl afterwards does not affect this client.
     */
    private val serviceScan: UserApi by lazy {
        RetrofitManager.createService(
            UserApi::class.java, PrivacyDialog.baseUrl
        )
    }

    override suspend fun buyMember(
        accessToken: String,
        buyVipReqData: BuyVipReqData
    ): ApiResponse<BuyMemberResult> {
        return apiCall { serviceScan.buyMember(accessToken, buyVipReqData) }
    }

    override suspend fun revoke(accessToken: String): ApiResponse<Any> {
        return apiCall { serviceScan.revoke(accessToken) }
    }

    override suspend fun login(loginReqData: LoginInfo): ApiResponse<LoginResult> {
        return apiCall { serviceScan.login(loginReqData) }
    }

    /**
     * Unlike most calls here, this one sends only the refresh token and no access token.
     */
    override suspend fun refreshToken(refreshToken: String): ApiResponse<RefreshTokenResp> {
        return apiCall { serviceScan.refreshToken(refreshToken) }
    }

    override suspend fun getMember(accessToken: String): ApiResponse<MemberInfo2> {
        return apiCall { serviceScan.getMember(accessToken) }
    }

    /**
     * Both arguments are nullable here, unlike the other methods, and a null is passed to the
     * service as is.
     */
    override suspend fun getPackages(
        accessToken: String?,
        wxUnionId: String?
    ): ApiResponse<ArrayList<VipPackage2>> {
        return apiCall {
            serviceScan.getPackages(
                accessToken,
                wxUnionId
            )
        }
    }

    override suspend fun getOrderStatus(
        accessToken: String,
        orderNo: String
    ): ApiResponse<OrderStatus> {
        return apiCall {
            serviceScan.getOrderStatus(
                accessToken,
                orderNo
            )
        }
    }
}
