/*
 * Wraps the two repository topic lookups in single-value flows. Each emits the response data when
 * it reports success and null otherwise. On an exception it logs the error and emits null, so the
 * activity's collector treats failures and unsuccessful responses alike.
 */
package com.obbedor.lyzs.ui.speech

import com.seldeno.lib_base.base.BaseViewModel
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.withFlowContext
import com.obbedor.lyzs.data.DataRepository
import kotlinx.coroutines.flow.flow

class SpeechInfoVM : BaseViewModel() {
    
    override fun loadData() {}
    
    fun findTopicByCategory(code: String) = flow {
        try {
            emit(DataRepository.findTopicByCategory(code).run { if (isSuccess()) data else null })
        } catch (e: Throwable) {
            logError(e)
            emit(null)
        }
    }.withFlowContext()
    
    fun findTopicById(id: Int) = flow {
        try {
            emit(DataRepository.findTopicById(id).run { if (isSuccess()) data else null })
        } catch (e: Throwable) {
            logError(e)
            emit(null)
        }
    }.withFlowContext()
    
}
