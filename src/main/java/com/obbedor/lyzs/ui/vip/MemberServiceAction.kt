/*
 * Opens the member service web page for the VIP package screen, ignoring the string it receives.
 */
package com.obbedor.lyzs.ui.vip

import com.seldeno.lib_browser.WebActivity

internal class MemberServiceAction(private val activity: VipPackageActivity) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        WebActivity.WebLauncher.startMemberService(activity)
    }

}
