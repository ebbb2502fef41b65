/*
 * Emits exactly one list per collection: the typeValue of each category-1 entry from
 * DataRepository. A response that is not a success, or has null data, gives an empty list.
 */
package com.obbedor.lyzs.ui.search

import com.obbedor.lyzs.data.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SearchVM.getHeatTerm(): Flow<List<String>> =
    flow {
        val list = ArrayList<String>()
        try {
            val response = DataRepository.findByCategory(1)
            if (response.isSuccess()) {
                response.data?.forEach { list.add(it.typeValue) }
            }
        } catch (e: Throwable) {
            // on failure the terms collected so far are still emitted
        }
        emit(list)
    }
