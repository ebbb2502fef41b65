/*
 * Holds one login attempt's identity and profile data in mutable nullable fields that callers fill
 * in one by one.
 */
package vip

class LoginInfo {

    var identityType: Int = 0//1 微信  2 微博
    var identifier: String? = null
    var nickname: String? = null
    var sex: Int = 0
    var profilePhoto: String? = null
    var appDeviceId: String? = null
    var code: String? = null
    var loginRefresh: Boolean? = null

    companion object {
        @JvmField
        val IDENTITY_TYPE_WX = 1
        @JvmField
        val IDENTITY_TYPE_WB = 2
    }
}
