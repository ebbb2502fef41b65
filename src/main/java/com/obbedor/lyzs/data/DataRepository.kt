/*
 * Routes every DataService call to one of three Retrofit service proxies, each built lazily
 * against a fixed base URL the first time a method needs it. Each override passes its arguments
 * unchanged to the matching proxy method inside callByIO, inherited from BaseRepository, and
 * returns what that call yields. No state is kept between calls beyond the cached proxies.
 * Feedback, unlock-config and payment-warning calls use the feedback proxy, member calls use
 * javaHost, and all content, search, emoji and topic calls use the home proxy.
 */
package com.obbedor.lyzs.data

import app.api.ApiResponse
import app.content.model.ArticleCategory
import app.content.model.ArticleInfo
import app.content.model.DictCategory
import model.FeedbackListData
import app.content.model.FeedbackRequest
import model.FeedbackResponse
import app.content.model.PagingInfo
import app.content.model.PayErrorReportReqData
import app.content.model.SearchReqData
import app.content.model.SearchResData
import app.content.model.TopicCategory
import app.content.model.TopicInfo
import app.content.model.UnlockConfig
import com.seldeno.lib_base.http.BaseRepository
import com.seldeno.lib_base.http.RetrofitManager
import com.obbedor.lyzs.data.bean.EmojiResData
import com.obbedor.lyzs.data.bean.MemberUserVoucherBean

/**
 * Because the object itself implements DataService, callers can use it in place of a proxy, while
 * the HTTP work is delegated to the fields below.
 */
object DataRepository : BaseRepository(), DataService {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * proxy. The cast assumes createService returns an implementation of the interface passed to
     * it.
     */
    private val serviceFeedback by lazy {
        RetrofitManager.createService(
            DataService::class.java,
            "https://feedback.example/"
        ) as DataService
    }

    private val homeHost by lazy {
        RetrofitManager.createService(
            DataService::class.java,
            "https://home.example/"
        ) as DataService
    }
    /**
     * Has the same base URL as serviceFeedback but is a separate lazy instance, so the two member
     * methods use their own proxy object.
     */
    private val javaHost by lazy {
        RetrofitManager.createService(
            DataService::class.java,
            "https://feedback.example/"
        ) as DataService
    }
    /**
     * These extension getters only give the lazy fields a call-site name, and the first read of
     * each one triggers its creation.
     */
    private val DataRepository.feedbackApi: DataService
        get() = serviceFeedback

    private val DataRepository.homeApi: DataService
        get() = homeHost

    /**
     * readFeedback returns Unit, so returning callByIO's result only keeps the same wrapping as
     * the other methods.
     */
    override suspend fun readFeedback() {
        return callByIO { feedbackApi.readFeedback() }
    }

    override suspend fun getUnlockConfig(function: String): ApiResponse<UnlockConfig> {
        return callByIO { feedbackApi.getUnlockConfig(function) }
    }

    override suspend fun findArticleByCategory(
        subCategoryCode: String,
        currPage: Int,
        pageSize: Int
    ): ApiResponse<PagingInfo<ArticleInfo>> {
        return callByIO { homeApi.findArticleByCategory(subCategoryCode, currPage, pageSize) }
    }

    override suspend fun emojiPackageFindFirst(): ApiResponse<EmojiResData> {
        return callByIO { homeApi.emojiPackageFindFirst() }
    }

    override suspend fun articleFindHomeDetail(id: Int): ApiResponse<ArticleInfo> {
        return callByIO { homeApi.articleFindHomeDetail(id) }
    }

    /**
     * accessToken and orderNo may be null and are forwarded as they are. The response type is Any,
     * so callers must cast the body themselves.
     */
    override suspend fun getMemberDetainmentInfo(
        accessToken: String?,
        retainScene: Int,
        orderNo: String?
    ): ApiResponse<Any> {
        return callByIO {
            javaHost.getMemberDetainmentInfo(accessToken, retainScene, orderNo)
        }
    }

    override suspend fun articleCategory(): ApiResponse<List<ArticleCategory>> {
        return callByIO { homeApi.articleCategory() }
    }

    override suspend fun searchAdvert(
        accessToken: String,
        wxUnionId: String,
        appDeviceId: String,
        data: SearchReqData
    ): ApiResponse<SearchResData> {
        return callByIO { homeApi.searchAdvert(accessToken, wxUnionId, appDeviceId, data) }
    }

    override suspend fun findByCategory(dataCategory: Int): ApiResponse<List<DictCategory>> {
        return callByIO { homeApi.findByCategory(dataCategory) }
    }

    override suspend fun findTopicByCategory(code: String): ApiResponse<TopicInfo> {
        return callByIO { homeApi.findTopicByCategory(code) }
    }

    override suspend fun getMemberUserVouchers(accessToken: String?): ApiResponse<List<MemberUserVoucherBean>> {
        return callByIO { javaHost.getMemberUserVouchers(accessToken) }
    }

    /**
     * addFeedback, uploadWarning and feedbackList return raw body types rather than ApiResponse,
     * so callByIO yields whatever type the proxy declares.
     */
    override suspend fun addFeedback(feedbackReqData: FeedbackRequest): FeedbackResponse {
        return callByIO { feedbackApi.addFeedback(feedbackReqData) }
    }

    override suspend fun uploadWarning(payErrorReportReqData: PayErrorReportReqData): Any {
        return callByIO { feedbackApi.uploadWarning(payErrorReportReqData) }
    }

    override suspend fun topicCategory(): ApiResponse<List<TopicCategory>> {
        return callByIO { homeApi.topicCategory() }
    }

    /**
     * firstId is nullable and forwarded unchanged, and current and size are not checked here.
     */
    override suspend fun emojiPackagePage(
        current: Int,
        size: Int,
        firstId: Int?
    ): ApiResponse<PagingInfo<EmojiResData>> {
        return callByIO { homeApi.emojiPackagePage(current, size, firstId) }
    }

    override suspend fun feedbackList(page: Int, limit: Int): FeedbackListData {
        return callByIO { feedbackApi.feedbackList(page, limit) }
    }

    override suspend fun articleFindHomePage(page: Int, size: Int): ApiResponse<PagingInfo<ArticleInfo>> {
        return callByIO { homeApi.articleFindHomePage(page, size) }
    }

    override suspend fun articleFindDetail(id: Int): ApiResponse<ArticleInfo> {
        return callByIO { homeApi.articleFindDetail(id) }
    }

    /**
     * search and searchAdvert take identical arguments and both go to the home proxy; only the
     * proxy method called differs.
     */
    override suspend fun search(
        accessToken: String,
        wxUnionId: String,
        appDeviceId: String,
        data: SearchReqData
    ): ApiResponse<SearchResData> {
        return callByIO { homeApi.search(accessToken, wxUnionId, appDeviceId, data) }
    }

    override suspend fun headPortraitPage(
        current: Int,
        size: Int
    ): ApiResponse<PagingInfo<String>> {
        return callByIO { homeApi.headPortraitPage(current, size) }
    }

    override suspend fun findTopicById(id: Int): ApiResponse<TopicInfo> {
        return callByIO { homeApi.findTopicById(id) }
    }
}
