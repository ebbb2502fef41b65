/*
 * Loads emoji packages from DataRepository one page at a time and keeps the next page number and a
 * hasMore flag between calls. loadData resets paging to page 1. Each collected toNextPage flow
 * fetches one page of 10 and emits the list with the new hasMore flag. It emits null on a failed
 * response or an exception.
 */
package com.obbedor.lyzs.ui.emoticon

import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.data.DataRepository
import com.obbedor.lyzs.data.bean.EmojiResData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmoticonListVM : BaseViewModel() {

    var page = 1
    var hasMore = true
    var lastId = 0

    override fun loadData() {
        page = 1
        hasMore = true
    }

    fun toNextPage(): Flow<Pair<List<EmojiResData>, Boolean>?> = flow {
        // Once the last page has been reached, this emits an empty list without making a request.
        if (!hasMore) {
            emit(Pair(mutableListOf(), false))
            return@flow
        }

        val currentPage = page
        try {
            // 只有第一页带上 lastId
            val response = DataRepository.emojiPackagePage(currentPage, 10, if (currentPage == 1) lastId else null)
            if (response.isSuccess()) {
                val dataPage = response.data
                // For example, with totalPage 3, pages 1 and 2 move page forward. On page 3
                // hasMore becomes false and page stays at 3. A missing page total counts as 0,
                // which ends paging.
                hasMore = page < (dataPage?.totalPage ?: 0)
                if (hasMore) page += 1
                dataPage?.list?.forEach { data ->
                    data.themeList = data.imageList?.toList()?.toMutableList()
                }
                emit(Pair(dataPage?.list ?: mutableListOf(), hasMore))
            } else {
                emit(null)
            }
        } catch (e: Throwable) {
            logError(e)
            emit(null)
        }
    }
}
