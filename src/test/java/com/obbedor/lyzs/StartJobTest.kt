package com.obbedor.lyzs

import com.obbedor.lyzs.ui.gender.SetGenderAc
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.main.TabAdapter
import com.obbedor.lyzs.ui.splash.SplashAc
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.ui.BasePrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start job: first launch, privacy dialog, agree, MainAc with its tabs, gender chosen and kept. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Robo.backend()
    }

    @Test
    fun firstLaunchAgreesThenMainAndGenderIsKept() {
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        val privacy = ShadowDialog.getLatestDialog() as BasePrivacyDialog
        assertTrue(privacy.isShowing)
        Robo.tap(privacy.mBinding.butAgree)
        assertTrue(SpUtils.getBoolean("privacy_consent_key"))

        val main = Robo.next(splash, MainAc::class.java)
        // the SDKs started on agreeing; Umeng has its asms library and shows no toast about it
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
        assertEquals(3, main.mBinding.viewPager.adapter!!.count)
        val tabs = main.mBinding.recyclerView.adapter as TabAdapter
        assertEquals(3, tabs.data.size)

        // no stored gender: MainAc asks for it; the choice is stored and the tabs follow it
        val gender = Robo.next(main, SetGenderAc::class.java)
        Robo.tap(gender.mBinding.clWomanLay)
        Robo.tap(gender.mBinding.tvToNext)
        Robo.waitFor { SpUtils.getInt("GENDER", 0) == 2 }
        assertEquals(2, SpUtils.getInt("GENDER", 0))
        assertEquals(R.mipmap.icon_speech_woman_select, tabs.data[0].selectResId)

        // a later MainAc doesn't ask again
        val again = Robolectric.buildActivity(MainAc::class.java).setup().get()
        Robo.waitFor(1_000) { false }
        assertFalse(shadowOf(again).nextStartedActivity?.component?.className == SetGenderAc::class.java.name)
    }
}
