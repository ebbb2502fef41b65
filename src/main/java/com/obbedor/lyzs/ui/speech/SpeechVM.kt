/*
 * Fetches the speech screen's data from DataRepository, where null means a failed response, empty
 * data or a logged exception. getTutorial pages through articles with the page and hasMore fields,
 * which loadData resets, so paging restarts only after loadData. getTryoutCount and loadData keep
 * values in config globals and mirror each into SpUtils under the same key, and some fetches also
 * store tip numbers there.
 */
package com.obbedor.lyzs.ui.speech

import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.launchIoInViewModel
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.data.DataRepository
import config.SEARCH_TRYOUT_COUNT
import config.SPEECH_BLIND_ID
import config.SPEECH_COPYWRITING_ID
import config.SPEECH_LOVE_WORDS_ID
import config.SPEECH_PROLOGUE_ID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.content.model.ArticleInfo
import app.content.model.TopicCategory
import util.JsonUtils

class SpeechVM : BaseViewModel() {

    /**
     * Paging state for getTutorial; loadData() resets both.
     */
    var page = 1
    var hasMore = true

    /**
     * Yields the first emoji package's image strings with its id; a package without images gives
     * an empty list and id 0, while null is kept for failures.
     */
    suspend fun getEmojiImage(): Pair<List<String>, Int>? {
        return try {
            val res = DataRepository.emojiPackageFindFirst()
            if (res.isSuccess()) {
                // Null, an empty list or an empty map counts as no data
                val data: Any? = res.data
                val isEmpty = when (data) {
                    null -> true
                    is List<*> -> data.isEmpty()
                    is Map<*, *> -> data.isEmpty()
                    else -> false
                }
                if (!isEmpty) {
                    if (JsonUtils.isTrue(res.data?.imageList?.isNotEmpty())) {
                        val emojiSel = res.data!!.imageList!!.toList()
                        val emojiImageId = res.data?.id ?: 0
                        Pair(emojiSel, emojiImageId)
                    } else {
                        Pair(ArrayList(), 0)
                    }
                } else null
            } else null
        } catch (e: Throwable) {
            logError(e, null)
            null
        }
    }

    /**
     * Asks for page 1 with size 4 and still trims to four, so callers never get more than four
     * entries even if the server sends more.
     */
    suspend fun getHeadPortrait(): List<String>? {
        return try {
            val res = DataRepository.headPortraitPage(1, 4)
            if (res.isSuccess()) {
                val data: Any? = res.data
                val isEmpty = when (data) {
                    null -> true
                    is List<*> -> data.isEmpty()
                    is Map<*, *> -> data.isEmpty()
                    else -> false
                }
                if (!isEmpty) {
                    if (JsonUtils.isTrue(res.data?.list?.isNotEmpty())) {
                        res.data!!.list!!.take(4)
                    } else {
                        // Data present but with no list gives an empty list, unlike the null used
                        // for failures.
                        ArrayList()
                    }
                } else null
            } else null
        } catch (e: Throwable) {
            logError(e, null)
            null
        }
    }

    suspend fun getTopicCategory(): List<TopicCategory>? {
        return try {
            val res = DataRepository.topicCategory()
            var list: List<TopicCategory>? = null
            if (res.isSuccess()) {
                // Passed back unchanged, so an empty list stays empty rather than null; for the
                // tip number, categories with 3, null and 2 children store 5.
                list = res.data
                // The home tip's number: how many speech terms the categories hold.
                list?.let { SpUtils.putInt("SPEECH_TIP_NUMBER", it.sumOf { c -> c.children?.size ?: 0 }) }
            }
            list
        } catch (e: Throwable) {
            logError(e, null)
            null
        }
    }

    /**
     * Fetches the next page of ten articles and reports whether more remain; failures return null
     * without moving page.
     */
    suspend fun getTutorial(): Pair<List<ArticleInfo>, Boolean>? {
        // Once the last page is reached, no request is made until loadData() resets the state.
        if (!hasMore) {
            return null
        }
        logError(page, "tutorialPage")
        return try {
            val cachePath = AppConst.filesPath
            val res = DataRepository.articleFindHomePage(page, 10)
            if (res.isSuccess()) {
                val data: Any? = res.data
                val isEmpty = when (data) {
                    null -> true
                    is List<*> -> data.isEmpty()
                    is Map<*, *> -> data.isEmpty()
                    else -> false
                }
                if (!isEmpty) {
                    SpUtils.putInt("TUTORIAL_TIP_NUMBER", res.data?.total ?: 0)
                    // With totalPage 3, pages 1 and 2 advance page; on page 3, 3 < 3 is false, so
                    // page stays and later calls stop early. A missing totalPage counts as 0 and
                    // ends paging at once.
                    hasMore = page < (res.data?.totalPage ?: 0)
                    if (hasMore) {
                        page++
                    }
                    Pair(res.data?.list ?: ArrayList(), hasMore)
                } else null
            } else null
        } catch (e: Throwable) {
            logError(e, null)
            null
        }
    }

    /**
     * Cold flow where -1 marks an unknown count; a value already in memory or SpUtils ends the
     * flow without emitting, so only a fresh fetch of category 2 emits.
     */
    fun getTryoutCount(): Flow<Int> {
        return flow {
            if (SEARCH_TRYOUT_COUNT == -1) {
                SEARCH_TRYOUT_COUNT = SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1)
            }
            if (SEARCH_TRYOUT_COUNT != -1) {
                return@flow
            }
            val res = DataRepository.findByCategory(2)
            if (res.isSuccess() && !res.data.isNullOrEmpty()) {
                // Only the first entry counts; a non-numeric typeValue parses as -1.
                val count = res.data!![0].typeValue.toIntOrNull() ?: -1
                // Here the global is still -1, so a parsed -1 skips storing, while other negatives
                // such as -3 are saved and posted as 0.
                if (SEARCH_TRYOUT_COUNT != count) {
                    SEARCH_TRYOUT_COUNT = count
                    if (count < 0) {
                        SEARCH_TRYOUT_COUNT = 0
                    }
                    SpUtils.putInt("SEARCH_TRYOUT_COUNT", SEARCH_TRYOUT_COUNT)
                    // postValue can be called off the main thread, so observers of tryoutNumChange
                    // get the new count whatever thread collects.
                    AppLiveData.tryoutNumChange.postValue(SEARCH_TRYOUT_COUNT)
                }
                if (SEARCH_TRYOUT_COUNT == -1) {
                    SEARCH_TRYOUT_COUNT = SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1)
                }
                emit(SEARCH_TRYOUT_COUNT)
            }
        }
    }

    /**
     * Resets paging at once so the next getTutorial starts from page 1, then refreshes the four
     * speech ids from category 3 inside launchIoInViewModel; unknown typeKey values are ignored.
     */
    override fun loadData() {
        page = 1
        hasMore = true
        launchIoInViewModel {
            val res = DataRepository.findByCategory(3)
            if (res.isSuccess()) {
                res.data?.forEach {
                    when(it.typeKey) {
                        "twqh" -> {
                            // Each branch writes only when the id changed, keeping the global and
                            // its SpUtils copy in step under the same key name.
                            if (SPEECH_LOVE_WORDS_ID != it.typeValue) {
                                SPEECH_LOVE_WORDS_ID = it.typeValue
                                SpUtils.putString("SPEECH_LOVE_WORDS_ID", SPEECH_LOVE_WORDS_ID)
                            }
                        }
                        "pyqwa" -> {
                            if (SPEECH_COPYWRITING_ID != it.typeValue) {
                                SPEECH_COPYWRITING_ID = it.typeValue
                                SpUtils.putString("SPEECH_COPYWRITING_ID", SPEECH_COPYWRITING_ID)
                            }
                        }
                        "xqmz" -> {
                            if (SPEECH_BLIND_ID != it.typeValue) {
                                SPEECH_BLIND_ID = it.typeValue
                                SpUtils.putString("SPEECH_BLIND_ID", SPEECH_BLIND_ID)
                            }
                        }
                        "kcb" -> {
                            if (SPEECH_PROLOGUE_ID != it.typeValue) {
                                SPEECH_PROLOGUE_ID = it.typeValue
                                SpUtils.putString("SPEECH_PROLOGUE_ID", SPEECH_PROLOGUE_ID)
                            }
                        }
                    }
                }
            }
        }
    }
}
