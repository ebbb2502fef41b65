/*
 * Runs keyword searches for a speech screen: topicSearch pages through topic results and searchAi
 * asks for an AI reply for one personality, each returning a flow that emits one result. State set
 * by resetSearch (keyword, searchMode, page, hasMore) decides whether topicSearch sends a request
 * at all, and parseTopicPage moves page forward after each usable response. searchAi replies are
 * kept per personality in crashTopicMsg until setLastText receives different text. In modes 2 and
 * 3 requests go to searchAdvert, and the shared trial count in ApkFileReader is lowered, saved
 * under SEARCH_TRYOUT_COUNT and posted to AppLiveData.tryoutNumChange.
 */
package com.obbedor.lyzs.ui.search

import android.text.TextUtils
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.withFlowContext
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.data.DataRepository
import util.isTrue
import app.util.DeviceInfo
import kotlinx.coroutines.flow.flow
import app.content.model.AiTopicMessage
import app.content.model.PagingInfo
import app.content.model.SearchReqData
import app.content.model.SearchTopic
import app.content.model.SpeechChildInfo
import reader.ApkFileReader
import runtime.AppRuntime
import kotlin.math.max

class SearchSpeechVM : BaseViewModel() {

    /**
     * 0：不搜索
     * 1：使用 search 接口
     * 2、3：使用 searchAdvert 接口，并消耗体验次数
     */
    var searchMode = 0
    /**
     * Page that topicSearch asks for next; it starts at 1 and only parseTopicPage raises it.
     */
    var page = 1
        private set
    private var requestedPage = 1
    /**
     * Becomes false once the last page has arrived; topicSearch then emits null without a request
     * until resetSearch sets it back to true.
     */
    private var hasMore = true
    var keyword = ""
        private set

    var lastText = ""
        private set

    /**
     * AI reply per personality; it is filled only on success in parseAiResult and cleared when
     * setLastText gets new text.
     */
    private val crashTopicMsg: MutableMap<String, String> by lazy { mutableMapOf() }

    override fun loadData() {
        resetSearch(0, "")
    }

    /**
     * topicSearch sends nothing unless this was called with a non-empty txt and a mode other than
     * 0. Example: resetSearch(1, "cat") lets topicSearch load pages 1, 2, and so on, while mode 2
     * or 3 loads only page 1.
     */
    fun resetSearch(searchMode: Int = 0, txt: String = "") {
        this.keyword = txt
        this.searchMode = searchMode
        page = 1
        hasMore = true
    }

    /**
     * Emits one pair: 0 with the reply, 1 on failure or mode 0, 2 when blocked (see
     * parseAiResult). A cached reply for the personality is emitted with no request and no trial
     * used.
     */
    fun searchAi(text: String, personality: String) = flow {
        setLastText(text)
        try {
            if (crashTopicMsg.containsKey(personality)) {
                emit(0 to crashTopicMsg[personality].orEmpty())
            } else {
                // A gender of 0 is read again from preferences so the request carries the stored
                // value.
                if (ApkFileReader.gender == 0)
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                val req = SearchReqData(
                    keyword = text,
                    sex = ApkFileReader.gender.toString(),
                    aiTopic = true,
                    personality = personality
                )
                val res = when (searchMode) {
                    1 -> {
                        DataRepository
                            .search(getAccessToken(), getUserIdentifier(), getDeviceId(), req)
                    }

                    // Only mode 2 lowers the trial count here; mode 3 calls searchAdvert without
                    // touching it.
                    2, 3 -> {
                        if (searchMode == 2) {
                            // -1 means the count has not yet been loaded from preferences.
                            if (ApkFileReader.tryoutCount == -1) {
                                ApkFileReader.tryoutCount = SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1)
                            }
                            //体验
                            var nowCount = ApkFileReader.tryoutCount
                            if (nowCount != --nowCount) {
                                // Example: a count of 3 becomes 2, which is saved and posted; a
                                // count of 0 gives -1, which the next line clamps back to 0.
                                ApkFileReader.tryoutCount = nowCount
                                ApkFileReader.tryoutCount = max(0, ApkFileReader.tryoutCount)
                                SpUtils.putInt("SEARCH_TRYOUT_COUNT", ApkFileReader.tryoutCount)
                                AppLiveData.tryoutNumChange.postValue(ApkFileReader.tryoutCount)
                            }
                        }
                        DataRepository
                            .searchAdvert(getAccessToken(), getUserIdentifier(), getDeviceId(), req)
                    }

                    else -> {
                        // Mode 0 sends no request and reports failure.
                        emit(1 to "")
                        return@flow
                    }
                }
                val pair = parseAiResult(personality, res.data?.aiTopicMessage)
                emit(pair)
            }
        } catch (throwable: Throwable) {
            // Any throwable, including one from the network call, ends as the failure pair with 1.
            throwable.logError()
            emit(1 to "")
        }
    }.withFlowContext()

    // 0：成功并返回结果；2：secure 标记或 errCode 为 5001；其他情况为 1
    private fun parseAiResult(topicId: String, aiMsg: AiTopicMessage?): Pair<Int, String> {
        // errCode 0 with a non-empty result is the only path that caches the reply and returns 0.
        return if (aiMsg == null || isEmptyValue(aiMsg)) {
            1 to ""
        } else {
            when (aiMsg.errCode) {
                0 -> {
                    // The secure flag is checked before the text, so a flagged reply gives 2 even
                    // when it has text.
                    if (aiMsg.aiResult?.secure.isTrue()) {
                        2 to ""
                    } else if (aiMsg.aiResult?.result.isNullOrEmpty()) {
                        1 to ""
                    } else {
                        val result = aiMsg.aiResult?.result.orEmpty()
                        crashTopicMsg[topicId] = result
                        0 to result
                    }
                }

                5001 -> {
                    2 to ""
                }

                else -> {
                    1 to ""
                }
            }
        }
    }

    // 空集合、空 Map 与 null 都视为空
    private fun isEmptyValue(value: Any?): Boolean = when (value) {
        // Any other type, such as a message object, counts as non-empty.
        null -> true
        is List<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        else -> false
    }

    private fun getAccessToken(): String {
        return UserDataController.currentUser?.accessToken.orEmpty()
    }

    private fun getUserIdentifier(): String {
        return UserDataController.currentUser?.identifier.orEmpty()
    }

    private fun getDeviceId(): String {
        // A null or empty cached id triggers a fresh read, which is stored back; a null id becomes
        // an empty string.
        val deviceId = if (TextUtils.isEmpty(DeviceInfo.cachedDeviceId)) {
            AppRuntime.readDeviceId(BaseApp.appContext).also {
                DeviceInfo.cachedDeviceId = it
            }
        } else {
            DeviceInfo.cachedDeviceId!!
        }
        return deviceId.orEmpty()
    }

    fun setLastText(value: String) {
        // Cached replies belong to one text, so new text drops the replies for every personality.
        if (lastText != value) {
            crashTopicMsg.clear()
        }
        lastText = value
    }

    //主题搜索
    fun topicSearch() = flow {
        // Mode 1 fetches a new page on each call; modes 2 and 3 fetch only while page is 1, and
        // later calls emit null.
        if (keyword.isNotEmpty() &&
            (searchMode != 0) &&
            (
                    (searchMode == 1) ||
                            page == 1
                    )
        ) {
            if (!hasMore) {
                emit(null)
                return@flow
            }
            requestedPage = page
            try {
                if (ApkFileReader.gender == 0) {
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                val req = SearchReqData(
                    keyword = keyword,
                    sex = ApkFileReader.gender.toString(),
                    topic = true,
                    currPage = page, pageSize = if (searchMode == 1) 10 else 3
                )
                val res = when (searchMode) {
                    1 -> {
                        DataRepository
                            .search(getAccessToken(), getUserIdentifier(), getDeviceId(), req)
                    }

                    2, 3 -> {
                        // With love_aichat_switch on, no trial is spent; with it off, mode 3 also
                        // spends one here, unlike in searchAi.
                        if (SpUtils.getBoolean("love_aichat_switch").not()) {
                            //体验
                            if (ApkFileReader.tryoutCount == -1) {
                                ApkFileReader.tryoutCount = SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1)
                            }
                            var loveTryoutCount = ApkFileReader.tryoutCount
                            if (loveTryoutCount != --loveTryoutCount) {
                                ApkFileReader.tryoutCount = loveTryoutCount
                                //最小为0
                                ApkFileReader.tryoutCount = max(0, ApkFileReader.tryoutCount)
                                SpUtils.putInt("SEARCH_TRYOUT_COUNT", ApkFileReader.tryoutCount)
                                AppLiveData.tryoutNumChange.postValue(ApkFileReader.tryoutCount)
                            }
                        }
                        DataRepository
                            .searchAdvert(getAccessToken(), getUserIdentifier(), getDeviceId(), req)
                    }

                    else -> {
                        // The guard above keeps mode 0 out, and a null result leads to a null
                        // emit.
                        null
                    }
                }
                // Emits null for missing or empty data, otherwise the topic list paired with
                // hasMore.
                emit(parseTopicPage(res?.data?.listTopicPageVo))
            } catch (throwable: Throwable) {
                throwable.logError()
                emit(null)
            }
        } else {
            emit(null)
        }
    }

    private fun parseTopicPage(info: PagingInfo<List<SpeechChildInfo>>?): Pair<List<SearchTopic>, Boolean>? {
        if (info == null || isEmptyValue(info)) {
            return null
        }
        // Example: page 1 with totalPage 3 moves page to 2 and sets hasMore to true; page 3 of 3
        // leaves page at 3 and sets hasMore to false.
        hasMore = if (page < info.totalPage) {
            page++
            true
        } else {
            false
        }
        return mutableListOf<SearchTopic>().apply {
            info.list?.forEach {
                add(SearchTopic(1, it))
            }
            // Outside mode 1, two type-0 entries are added after non-empty results unless
            // love_passon_switch is on.
            if (isNotEmpty() && searchMode != 1 && !SpUtils.getBoolean("love_passon_switch")) {
                add(SearchTopic(0))
                add(SearchTopic(0))
            }
        } to hasMore
    }
}
