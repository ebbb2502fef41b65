/*
 * Loads one article's details as a cold flow that emits exactly once: the article data, or null
 * when the request fails or throws.
 */
package com.obbedor.lyzs.ui.tutorial

import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.data.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.content.model.ArticleInfo

class TutorialInfoVM : BaseViewModel() {


    override fun loadData() {

    }

    fun queryTutorialInfo(type: Int, id: Int): Flow<ArticleInfo?> = flow {
        try {
            // Type 2 uses articleFindHomeDetail, and any other type uses articleFindDetail.
            val info = if (type == 2) {
                DataRepository.articleFindHomeDetail(id)
            } else {
                DataRepository.articleFindDetail(id)
            }
            if (info.isSuccess()) {
                emit(info.data)
            } else {
                emit(null)
            }
        } catch (e: Throwable) {
            logError(e, null)
            emit(null)
        }
    }

}
