package com.obbedor.lyzs.ui.speech

import com.zentetix.bidding.bean.AdConfigBaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The tutorial tab's full-screen ad config, under the same rules as the home tab's
 * (speechAdConfigFlow): nothing is emitted for a VIP user, with ads switched off, or when the
 * config is missing or invalid.
 */
fun fullScreenAdFlow(): Flow<AdConfigBaseInfo> =
    speechAdConfigFlow("love_jiaocheng_cp_start_code").filterNotNull()
