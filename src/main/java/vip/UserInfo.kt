package vip

/**
 * The logged-in user, stored under "KEY_USER_DATA". vipExpireTime and vipStartTime are in seconds;
 * lifelong marks a lifetime member.
 */
data class UserInfo(
    var nickname: String? = null,
    var profilePhoto: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var userId: Long? = null,
    var identifier: String = "",
    var wxOpenId: String? = null,
    var vipStatus: Int = 0,
    var vipStartTime: Long? = null,
    var vipExpireTime: Long? = null,
    var lifelong: Boolean = false
) {
    fun isVip(): Boolean = vipStatus == 1
}
