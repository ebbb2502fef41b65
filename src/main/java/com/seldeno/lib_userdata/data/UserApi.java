/*
 * Declares the user-data HTTP endpoints for Retrofit in suspend form: each method takes a
 * Continuation as its last parameter, returns Object and wraps its payload in ApiResponse. Most
 * calls carry the token in an accessToken header. refreshToken instead sends its token as a query
 * parameter, and login posts a LoginInfo body with no token at all.
 */
package com.seldeno.lib_userdata.data;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.api.ApiResponse;
import vip.BuyMemberResult;
import vip.BuyVipReqData;
import vip.LoginInfo;
import vip.LoginResult;
import vip.MemberInfo2;
import vip.OrderStatus;
import vip.RefreshTokenResp;
import vip.VipPackage2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    @GET("/user/refreshToken")
    Object refreshToken(@Query("refreshToken") String refreshToken, Continuation<? super ApiResponse<RefreshTokenResp>> completion);

    @GET("/user/member")
    Object getMember(@Header("accessToken") String accessToken, Continuation<? super ApiResponse<MemberInfo2>> continuation);

    @GET("/member/getPackage")
    Object getPackages(@Header("accessToken") String accessToken,
                       @Query("wxUnionId") String wxUnionId,
                       Continuation<? super ApiResponse<ArrayList<VipPackage2>>> completion);


    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("pay/orderStatus")
    Object getOrderStatus(@Header("accessToken") String accessToken, @Query("orderNo") String orderNo, Continuation<? super ApiResponse<OrderStatus>> completion);

    @POST("/member/buyMember")
    Object buyMember(@Header("accessToken") String authorization, @Body BuyVipReqData buyVipReqData, Continuation<? super ApiResponse<BuyMemberResult>> continuation);

    @POST("/user/login")
    Object login(@Body LoginInfo loginInfo, Continuation<? super ApiResponse<LoginResult>> completion);

    @GET("/user/revoke")
    Object revoke(@Header("accessToken") String accessToken, Continuation<? super ApiResponse<Object>> completion);
}
