/*
 * Opens the auto-renewal web page for the VIP package screen, ignoring the string it receives.
 */
package com.obbedor.lyzs.ui.vip

import com.seldeno.lib_browser.WebActivity

internal class AutoRenewalAction(private val activity: VipPackageActivity) :
    (String) -> Unit {

    override fun invoke(p1: String) {
        WebActivity.WebLauncher.startAutoRenewal(activity)
    }

}
