/*
 * Emits one ad config for adCode, or null when no ad should show. Null is emitted for VIP users
 * (vipStatus 1), when the love_all_ad_switch preference is off, when the lookup returns nothing,
 * when either AdConfigChecker check fails, or when any step throws.
 */
package com.obbedor.lyzs.ui.speech

import ad.AdConfigChecker
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun speechAdConfigFlow(adCode: String): Flow<AdConfigBaseInfo?> = flow {
    try {
        val currentUser = UserDataController.currentUser
        val isVipUser = currentUser?.vipStatus == 1
        // Both checks run before the lookup, so getAdSwitch is never called for VIP users or while
        // the switch is off.
        if (isVipUser || !SpUtils.getBoolean("love_all_ad_switch")) {
            emit(null)
        } else {
            val config = AdDataController.getAdSwitch(adCode)
            emit(
                if (config == null || !AdConfigChecker.isSwitchOn(config) ||
                    !AdConfigChecker.isConfigValid(config)
                ) null else config
            )
        }
    } catch (e: Throwable) {
        logError(e)
        emit(null)
    }
}
