package vip

/** /user/refreshToken reply: the new token pair. */
data class RefreshTokenResp(
    var accessToken: String? = null,
    var refreshToken: String? = null
)
