/*
 * Pairs a source channel with an activation time; toString labels it Data.
 */
package com.seldeno.lib_splash.data

data class ChannelData(
    val sourceChannel: String,
    val firstLinkTime: Long//激活时间
) {
    override fun toString() = "Data(sourceChannel=$sourceChannel, firstLinkTime=$firstLinkTime)"
}
