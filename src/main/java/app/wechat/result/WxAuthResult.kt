/*
 * Holds an auth outcome as a result code, page and login code.
 */
package app.wechat.result

data class WxAuthResult(
    val resultCode: Int,
    val page: String,
    val loginCode: String,
)
