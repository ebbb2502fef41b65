/*
 * Wraps a reply's payload, status code and message; success means code 0.
 */
package app.api

/**
 * API响应封装类
 */
data class ApiResponse<T>(
    var data: T,
    val code: Int,
    val message: String
) {
    fun isSuccess(): Boolean = code == SUCCESS_CODE
    
    companion object {
        val SUCCESS_CODE = 0
    }
}
