/*
 * Checks that a launch with consent and gender already stored skips the privacy dialog, goes from
 * SplashAc to MainAc and has stored the switches it fetched.
 */
package com.obbedor.lyzs

import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.seldeno.lib_base.utils.SpUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A later launch: no privacy dialog; the common switches come from the backend; on to MainAc. */
@RunWith(RobolectricTestRunner::class)
class LaterLaunchTest {
    @Test
    fun laterLaunchGoesStraightOnWithTheSwitchesFetched() {
        Robo.backend()
        // Consent stored, as a previous launch would leave it.
        SpUtils.putBoolean("privacy_consent_key", true)
        // A stored gender keeps MainAc from asking for one.
        SpUtils.putInt("GENDER", 1)
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        // Also passes when no dialog was ever shown, since the null case isn't true.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        Robo.next(splash, MainAc::class.java)
        assertTrue(SpUtils.getBoolean("love_aichat_switch"))
    }
}
