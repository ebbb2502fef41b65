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

import z5.a_2;
import z5.f_2;
import z5.i_2;
import z5.o_2;
import z5.t_2;

/**
 * Each call takes a Continuation as its last argument and returns Object, so its result arrives
 * through that continuation. Only login and refreshToken are sent without an access token.
 */
public interface UserApi {
    @f_2("/user/refreshToken")
    Object refreshToken(@t_2("refreshToken") String refreshToken, Continuation<? super ApiResponse<RefreshTokenResp>> completion);

    @f_2("/user/member")
    Object getMember(@i_2("accessToken") String accessToken, Continuation<? super ApiResponse<MemberInfo2>> continuation);

    @f_2("/member/getPackage")
    Object getPackages(@i_2("accessToken") String accessToken,
                       @t_2("wxUnionId") String wxUnionId,
                       Continuation<? super ApiResponse<ArrayList<VipPackage2>>> completion);


    @f_2("pay/orderStatus")
    Object getOrderStatus(@i_2("accessToken") String accessToken, @t_2("orderNo") String orderNo, Continuation<? super ApiResponse<OrderStatus>> completion);

    /**
     * The parameter is named authorization, but it carries the access token under the same name as
     * the other calls.
     */
    @o_2("/member/buyMember")
    Object buyMember(@i_2("accessToken") String authorization, @a_2 BuyVipReqData buyVipReqData, Continuation<? super ApiResponse<BuyMemberResult>> continuation);

    @o_2("/user/login")
    Object login(@a_2 LoginInfo loginInfo, Continuation<? super ApiResponse<LoginResult>> completion);

    /**
     * The payload is typed as Object, so callers read no fields from the result.
     */
    @f_2("/user/revoke")
    Object revoke(@i_2("accessToken") String accessToken, Continuation<? super ApiResponse<Object>> completion);
}
