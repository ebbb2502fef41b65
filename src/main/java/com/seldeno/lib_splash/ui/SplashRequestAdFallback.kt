/*
 * Logs, then sets adState to 0, the same no-ad state requestAd uses.
 */
package com.seldeno.lib_splash.ui

import app.util.LogUtil

internal fun BaseSplashViewModel.requestAdFallback() {
    LogUtil.logDebug("AggAd", "requestAd 71 无广告")
    adState.value = 0
}
