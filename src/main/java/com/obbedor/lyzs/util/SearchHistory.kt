/*
 * Keeps at most ten past search queries under "SPEECH_SEARCH_LIST", newest first and without
 * duplicates, then signals AppLiveData that the history changed.
 */
package com.obbedor.lyzs.util

import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.app.AppLiveData

object SearchHistory {

    suspend fun addSearchHistory(query: String) {
        // A missing or empty stored list starts a new one.
        val data = SpUtils.getObject(List::class.java, "SPEECH_SEARCH_LIST") as List<*>?
        val list: MutableList<String> = if (data.isNullOrEmpty()) {
            mutableListOf()
        } else {
            data as MutableList<String>
        }

        // 删除重复的查询条目
        for (index in list.indices.reversed()) {
            // The loop walks backwards so removing an entry does not shift the ones still to be
            // visited.
            if (list[index] == query) {
                list.removeAt(index)
            }
        }
        // With ten entries and no duplicate removed, the oldest (last) entry goes, and the new
        // query at index 0 brings the size back to ten.
        if (list.size >= 10) {
            // removeAt, not removeLast(): that binds to the Java 21 List method, missing on older Android.
            list.removeAt(list.lastIndex)
        }
        list.add(0, query)
        SpUtils.putObject(list, "SPEECH_SEARCH_LIST")
        AppLiveData.searchHistoryChange.postValue(true)
    }
}
