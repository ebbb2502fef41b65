package vip

/** /user/member reply: the profile and VIP state. */
data class MemberInfo2(
    var nickname: String? = null,
    var profilePhoto: String? = null,
    var vipStatus: Int = 0,
    var vipStartTime: Long? = null,
    var vipExpireTime: Long? = null,
    var lifelong: Boolean = false
)
