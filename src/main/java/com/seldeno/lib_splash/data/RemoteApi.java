/*
 * Declares three Retrofit GET endpoints. Each takes a Kotlin Continuation as its last parameter,
 * the suspend-function form, so the parsed response type appears only in that parameter.
 */
package com.seldeno.lib_splash.data;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RemoteApi {

	//获取援引服务端时间
	@GET("/Time/GetServerTime")
	Object serverTime(Continuation<? super FirstLinkTimeResp> continuation);

	//获取安装渠道和时间
	@GET("/mobileInstallChannel/getChannelAndTime")
	Object getChannelAndTime(@Query("imei") String imei,
							 @Query("oaid") String oaid,
							 @Query("androidId") String androidId,
							 @Query("currentChannel") String currentChannel,
							 Continuation<? super ChannelComeFromBean> continuation);

	//获取用户协议和隐私协议
	@GET("/agreement/getAgreement")
	Object getServiceUrl(Continuation<? super ServiceUrl> continuation);

}
