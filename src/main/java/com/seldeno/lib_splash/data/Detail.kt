/*
 * Pairs a dt string with an integer status; serverTime builds one locally.
 */
package com.seldeno.lib_splash.data

data class Detail(val dt: String, val status: Int)
