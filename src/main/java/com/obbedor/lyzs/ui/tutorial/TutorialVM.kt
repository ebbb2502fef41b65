package com.obbedor.lyzs.ui.tutorial

import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.data.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.content.model.ArticleCategory
import app.content.model.ArticleInfo
import app.content.model.PagingInfo

class TutorialVM : BaseViewModel() {
    var keyword = ""

    var page = 1
    var hasMore = true

    override fun loadData() {
        keyword = ""
        page = 1
        hasMore = true
    }

    /**
     * Emits one page of up to 10 articles with the hasMore flag, or null when the request fails.
     * With nothing left (or no keyword yet) it emits an empty page, so the collector always ends
     * its load-more state.
     */
    fun getArticleByCategory(): Flow<Pair<List<ArticleInfo>, Boolean>?> = flow {

        // No keyword: nothing to load, paging state unchanged.
        if (keyword.isEmpty()) {
            emit(Pair(ArrayList(), hasMore))
            return@flow
        }
        // End of the list: an empty last page, not a failure.
        if (!hasMore) {
            emit(Pair(ArrayList(), false))
            return@flow
        }

        try {
            val authorization = AppConst.filesPath
            val articleByCategory =
                DataRepository.findArticleByCategory(
                    keyword,
                    page,
                    10
                )
            // An empty payload counts as a failure: null is emitted and page and hasMore keep
            // their values.
            if (articleByCategory.isSuccess() && !isEmptyData(articleByCategory.data)) {
                var more = false
                // Page advances only below totalPage. For example, page 3 of 3 stays 3 and hasMore
                // becomes false, so the next call emits an empty last page.
                if (page < ((articleByCategory.data as PagingInfo?)?.totalPage ?: 0)) {
                    page++
                    more = true
                }
                hasMore = more
                val listData = (articleByCategory.data as PagingInfo?)?.list ?: ArrayList()
                emit(Pair(listData, hasMore))
            } else {
                emit(null)
            }
        } catch (e: Throwable) {
            logError(e, null)
            emit(null)
        }
    }

    fun getArticleCategory(): Flow<List<ArticleCategory>?> = flow {
        try {
            val articleCategory = DataRepository.articleCategory()
            if (articleCategory.isSuccess()) {
                emit(articleCategory.data as List<ArticleCategory>?)
            } else {
                emit(null)
            }
        } catch (e: Throwable) {
            logError(e, null)
            emit(null)
        }
    }
}

// A missing payload, or an empty list or map, counts as empty.
private fun isEmptyData(data: Any?): Boolean = when (data) {
    null -> true
    is List<*> -> data.isEmpty()
    is Map<*, *> -> data.isEmpty()
    else -> false
}
