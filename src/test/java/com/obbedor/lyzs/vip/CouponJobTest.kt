/*
 * Walks the coupon retention path end to end under Robolectric, then checks that a money voucher's
 * saving renders under a comma decimal locale. The first test logs in directly through
 * UserDataController and launches the VIP page from TutorialInfoAc for a result. It reports
 * RESULT_CANCELED back and waits for CouponUtil, which keeps a helper per activity, to show
 * CouponPaymentDia and the floating coupon. Pay then places a WeChat order. The second test seeds
 * CouponUtil's packages and voucher itself and restores them, with the locale, in finally, since
 * all three are global.
 */
package com.obbedor.lyzs.vip

import android.app.Activity
import android.view.View
import app.wechat.WeChatApi
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.data.bean.MemberUserVoucherBean
import com.obbedor.lyzs.ui.about.AboutActivity
import com.obbedor.lyzs.ui.discount.CouponPaymentDia
import com.obbedor.lyzs.ui.discount.CouponUtil
import com.obbedor.lyzs.ui.tutorial.TutorialInfoAc
import com.obbedor.lyzs.ui.vip.VipPackage
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AppSdkInit
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * Coupon retention: the tutorial opens the VIP page, the user comes back unpaid, the retain check
 * for scene 38 gives a voucher, the floating coupon and CouponPaymentDia show, and the dialog's Pay
 * orders by WeChat with the voucher (20% off the lifetime package).
 */
@RunWith(RobolectricTestRunner::class)
class CouponJobTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Robo.backend()
    }

    @Test
    fun unpaidReturnFromTutorialOffersVoucherPaidByWeChat() {
        SpUtils.putBoolean("privacy_consent_key", true)
        AppSdkInit.initSdk(RuntimeEnvironment.getApplication()) // what the app runs after consent
        // login is a suspending call, so runBlocking waits for it before any screen is opened.
        runBlocking { UserDataController.login("wx-code-coupon") }

        val tc = Robolectric.buildActivity(
            TutorialInfoAc::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), TutorialInfoAc::class.java)
                .putExtra("TUTORIAL_ID", 1).putExtra("TUTORIAL_UI_TYPE", 1)
        ).setup()
        val tutorial = tc.get()
        tutorial.mBinding.tvSave.performClick()
        // The VIP page was started for a result, so the tutorial can later be handed a result for
        // the same intent.
        val forVip = shadowOf(tutorial).nextStartedActivityForResult
        assertEquals(VipPackageActivity2::class.java.name, forVip.intent.component!!.className)
        // The tutorial is paused as a launch would pause it. The wait then confirms that
        // CouponUtil has a helper bound to this activity.
        tc.pause()
        assertTrue(Robo.waitFor { CouponUtil.helpers.any { it.activity == tutorial } })

        // the VIP page is left unpaid
        val vip = Robolectric.buildActivity(VipPackageActivity2::class.java, forVip.intent).setup().get()
        vip.finish() // left unpaid (a back press here would only move the test's task back)
        // RESULT_CANCELED with the original intent plays an unpaid return to the tutorial.
        shadowOf(tutorial).receiveResult(forVip.intent, Activity.RESULT_CANCELED, null)
        // The resume runs the retain check that yields the voucher and the dialog.
        tc.resume()

        assertTrue(Robo.waitFor { ShadowDialog.getLatestDialog() is CouponPaymentDia })
        // The voucher's id 3801 is the one the retain check for scene 38 returns.
        assertEquals(3801L, CouponUtil.getVoucher()!!.voucherId.toLong())
        val floating = tutorial.window.decorView.findViewById<View>(R.id.cl_show_lay)!!
        assertEquals(View.VISIBLE, floating.visibility)
        // The tap is made even though the dialog is already open, so it must leave the same dialog
        // in place.
        Robo.tap(floating) // a tap on the floating coupon opens the dialog, open already

        val dia = ShadowDialog.getLatestDialog() as CouponPaymentDia
        // The dialog's package list fills asynchronously with two entries before Pay is tapped.
        assertTrue(Robo.waitFor { dia.mBinding.rvVip.adapter!!.itemCount == 2 })
        Robo.tap(dia.mBinding.tvPay)
        // currentOrder is set once the backend answers the order, and paySource shows WeChat was
        // asked to pay.
        assertTrue(Robo.waitFor { dia.viewModel.currentOrder != null })
        assertEquals(CouponPaymentDia::class.java.canonicalName, WeChatApi.paySource)
        // the order carries the voucher: 98.00 less 20%
        assertTrue(dia.viewModel.currentOrder!!.orderInfo!!.contains("78.40"))
    }

    @Test
    fun moneyVoucherShowsItsSavingWhereTheDecimalMarkIsAComma() {
        val locale = Locale.getDefault()
        // German formatting writes 10.5 as "10,5", so any number formatted with the default locale
        // would miss the expected dot.
        Locale.setDefault(Locale.GERMANY)
        try {
            CouponUtil.saveVipPackages(arrayListOf(VipPackage(1, "Lifetime", 3, 198f, 98f, 0.27f, true, null, null)))
            // voucherDiscount 1050 is expected to show as 10.5, that is 1050 / 100. The end time
            // lies far ahead, so the voucher has not expired.
            CouponUtil.setVoucher(MemberUserVoucherBean(voucherId = 9, voucherType = 1, voucherDiscount = 1050,
                availablePackage = "3", voucherEndTime = "2999-01-01 00:00:00"))
            val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            // Any activity can host the dialog; AboutActivity serves only as its window.
            val dia = CouponPaymentDia(host).apply { show() }
            assertTrue(Robo.waitFor { dia.mBinding.tvDiscount.text.toString() == "10.5" })
            // The same 10.5 must appear in the package row's saving text.
            assertTrue(Robo.waitFor { Robo.texts(dia.mBinding.rvVip).contains("立省¥10.5") })
        } finally {
            // The default locale and CouponUtil's voucher and packages are global, so they are
            // restored even when an assert fails.
            Locale.setDefault(locale)
            CouponUtil.setVoucher(null)
            CouponUtil.saveVipPackages(null)
        }
    }
}
