package com.seldeno.lib_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiResponse

/**
 * BaseVMBActivity / BaseVMBFragment call loadData() once the view model exists and observe the two
 * LiveData: an error closes the loading dialog and is logged, a result closes the loading dialog.
 */
abstract class BaseViewModel : ViewModel() {
    val TAG: String = javaClass.name
    val errorLiveData = MutableLiveData<Exception>()
    val resultLiveData = MutableLiveData<ApiResponse<*>?>()

    open fun loadData() {}
}
