package vip

/** /user/login reply: the profile, the VIP state and the tokens in userAuth. */
data class LoginResult(
    var nickname: String? = null,
    var profilePhoto: String? = null,
    var userAuth: UserAuth? = null,
    var vipStatus: Int = 0,
    var vipStartTime: Long? = null,
    var vipExpireTime: Long? = null,
    var lifelong: Boolean = false
) {
    data class UserAuth(
        var accessToken: String? = null,
        var refreshToken: String? = null,
        var userId: Long? = null,
        var identifier: String? = null,
        var wxOpenId: String? = null
    )
}
