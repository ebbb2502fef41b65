/*
 * Declares the Retrofit endpoints as suspend functions, so each call must run inside a coroutine
 * and resumes with the decoded body. Under Retrofit's usual behaviour, a non-2xx status throws
 * HttpException and a network failure throws IOException instead of returning. Most calls return
 * the ApiResponse envelope. addFeedback, feedbackList and uploadWarning return their own types, so
 * callers unwrap those results differently. Query values go into the URL, and @Body objects are
 * serialized by the Retrofit converter in use.
 */
package com.obbedor.lyzs.data

import app.api.ApiResponse
import app.content.model.ArticleCategory
import app.content.model.ArticleInfo
import app.content.model.DictCategory
import app.content.model.FeedbackRequest
import app.content.model.PagingInfo
import app.content.model.PayErrorReportReqData
import app.content.model.SearchReqData
import app.content.model.SearchResData
import app.content.model.TopicCategory
import app.content.model.TopicInfo
import app.content.model.UnlockConfig
import com.obbedor.lyzs.data.bean.EmojiResData
import com.obbedor.lyzs.data.bean.MemberUserVoucherBean
import model.FeedbackListData
import model.FeedbackResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's content, search and feedback calls. DataRepository implements it and forwards each call
 * to a Retrofit proxy of this interface on the host that serves it; every path resolves from the
 * host root.
 */
interface DataService {

    /**
     * Returns Unit, so any body the server sends is discarded and the caller learns only that the
     * call finished or threw.
     */
    @GET("/feedback/read")
    suspend fun readFeedback()

    @GET("/unlock/getConfig")
    suspend fun getUnlockConfig(@Query("function") function: String): ApiResponse<UnlockConfig>

    @GET("/article/findByCategory")
    suspend fun findArticleByCategory(
        @Query("subCategoryCode") subCategoryCode: String,
        @Query("currPage") currPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<PagingInfo<ArticleInfo>>

    @GET("/emoji/findFirst")
    suspend fun emojiPackageFindFirst(): ApiResponse<EmojiResData>

    @GET("/article/findHomeDetail")
    suspend fun articleFindHomeDetail(@Query("id") id: Int): ApiResponse<ArticleInfo>

    /**
     * accessToken and orderNo are nullable, and Retrofit leaves out a header or query parameter
     * whose value is null. A call made without a token therefore sends no accessToken header at
     * all.
     */
    @GET("/member/getMemberDetainmentInfo")
    suspend fun getMemberDetainmentInfo(
        @Header("accessToken") accessToken: String?,
        @Query("retainScene") retainScene: Int,
        @Query("orderNo") orderNo: String?
    ): ApiResponse<Any>

    @GET("/article/category")
    suspend fun articleCategory(): ApiResponse<List<ArticleCategory>>

    /**
     * Unlike getMemberDetainmentInfo, all three headers here are non-null Strings, so the caller
     * must supply a value for each before the request can be built.
     */
    @POST("/search/searchAdvert")
    suspend fun searchAdvert(
        @Header("accessToken") accessToken: String,
        @Header("wxUnionId") wxUnionId: String,
        @Header("appDeviceId") appDeviceId: String,
        @Body data: SearchReqData
    ): ApiResponse<SearchResData>

    @GET("/dict/findByCategory")
    suspend fun findByCategory(@Query("dataCategory") dataCategory: Int): ApiResponse<List<DictCategory>>

    @GET("/topic/findByCategory")
    suspend fun findTopicByCategory(@Query("code") code: String): ApiResponse<TopicInfo>

    @GET("/member/getMemberUserVouchers")
    suspend fun getMemberUserVouchers(@Header("accessToken") accessToken: String?): ApiResponse<List<MemberUserVoucherBean>>

    /**
     * The declared result is FeedbackResponse, not ApiResponse, so the code/data envelope the
     * other calls share does not apply here.
     */
    @POST("/feedback/add")
    suspend fun addFeedback(@Body feedbackReqData: FeedbackRequest): FeedbackResponse

    /**
     * Declared as Any, so the result has no static type the caller can rely on; it is whatever the
     * configured converter produces.
     */
    @POST("/pay/uploadWarning")
    suspend fun uploadWarning(@Body payErrorReportReqData: PayErrorReportReqData): Any

    @GET("/topic/category")
    suspend fun topicCategory(): ApiResponse<List<TopicCategory>>

    /**
     * firstId is optional. When it is null, Retrofit drops it from the query and only current and
     * size are sent.
     */
    @GET("/emoji/page")
    suspend fun emojiPackagePage(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("firstId") firstId: Int?
    ): ApiResponse<PagingInfo<EmojiResData>>

    @GET("/feedback/list")
    suspend fun feedbackList(@Query("page") page: Int, @Query("limit") limit: Int): FeedbackListData

    @GET("/article/findHomePage")
    suspend fun articleFindHomePage(@Query("page") page: Int, @Query("size") size: Int): ApiResponse<PagingInfo<ArticleInfo>>

    @GET("/article/findDetail")
    suspend fun articleFindDetail(@Query("id") id: Int): ApiResponse<ArticleInfo>

    @POST("/search/search")
    suspend fun search(
        @Header("accessToken") accessToken: String,
        @Header("wxUnionId") wxUnionId: String,
        @Header("appDeviceId") appDeviceId: String,
        @Body data: SearchReqData
    ): ApiResponse<SearchResData>

    @GET("/headPortrait/page")
    suspend fun headPortraitPage(@Query("current") current: Int, @Query("size") size: Int): ApiResponse<PagingInfo<String>>

    @GET("/topic/findById")
    suspend fun findTopicById(@Query("id") id: Int): ApiResponse<TopicInfo>
}
