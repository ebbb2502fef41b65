package com.seldeno.lib_splash.data

/**
 * Result of getChannelAndTime; data holds the channel and activation time.
 */
data class ChannelComeFromBean(
    val statusText: String,//状态
    val status: Int,//code
    val data: ChannelData//渠道和激活时间
)
