/*
 * Both methods run a suspending block on Dispatchers.IO and hand its result back; apiCall fixes
 * the type to ApiResponse.
 */
package com.seldeno.lib_base.http

import app.api.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    suspend fun <T> apiCall(api: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return withContext(Dispatchers.IO) { api() }
    }

    suspend fun <T> callByIO(api: suspend () -> T): T {
        return withContext(Dispatchers.IO) { api() }
    }
}
