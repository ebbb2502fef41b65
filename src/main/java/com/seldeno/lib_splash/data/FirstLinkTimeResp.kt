/*
 * Wraps one Detail; toString prints it under the name FirstLinkTimeRespData.
 */
package com.seldeno.lib_splash.data

data class FirstLinkTimeResp(val detail: Detail) {
    override fun toString() = "FirstLinkTimeRespData(detail=$detail)"
}
