/*
 * A data holder of service and privacy URLs, status and red-dot integers; every field has a
 * default, so it can be built without arguments.
 */
package com.seldeno.lib_splash.data

data class ServiceUrl(
    var statusText: String? = null,
    var status: Int = 0,
    var company: String? = null,
    var serviceUrl: String? = null,
    var privacyUrl: String? = null,
    var platformUrl: String? = null,
    var redDotTip: Int = 0,
    var redDotUpdateMark: Int = 0,
    var informationUrl: String? = null,
    var memberServiceUrl: String? = null,
    var periodFeeUrl: String? = null,
)
