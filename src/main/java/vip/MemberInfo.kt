/*
 * Immutable snapshot of a member's profile and VIP state, with the VIP times kept as strings.
 */
package vip

data class MemberInfo(
        val id: Int,
        val nickname: String,
        val profilePhoto: String,
        val sex: Int,
        val status: Int,
        val vipStatus: Int,
        val vipStartTime: String,
        val vipExpireTime: String,
        val memberState: Int)
