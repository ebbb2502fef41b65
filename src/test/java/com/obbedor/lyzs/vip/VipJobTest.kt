/*
 * Drives the VIP purchase pages under Robolectric: VipPackageActivity2 and the older
 * VipPackageActivity, their package lists, the WeChat and Alipay channels, the auto-renew
 * agreement, the retain dialog shown on back, a comma decimal locale and recreation. @Before logs
 * in and resets WeChatApi.paySource and VipPackageActivity.exitDialogShown, which are global.
 * openPage records each controller in pages so @After can destroy it. WeChat's pay result is
 * played by posting a PayResultEvent under the "event_wx_pay" key, after which payStatus 0 is
 * expected.
 */
package com.obbedor.lyzs.vip

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.wechat.WeChatApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.ui.vip.AutoAgreementDia
import com.obbedor.lyzs.ui.vip.VipPackageActivity
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.ui.vip.VipPackageAdapter2
import com.obbedor.lyzs.ui.vip.VipRetainDialog
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.seldeno.lib_userdata.login.LoginDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pay.PayResultEvent
import vip.BuyVipReqData
import java.util.Locale

/** The VIP pages against the backend stand-in, where every order stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipJobTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = Robo.backend()
    }

    @Before
    fun loggedIn() {
        SpUtils.putBoolean("privacy_consent_key", true)
        runBlocking { UserDataController.login("wx-code-vip") }
        WeChatApi.paySource = ""
        // exitDialogShown is a static flag. Setting it back lets the retain dialog open in this
        // test even if an earlier one showed it.
        VipPackageActivity.exitDialogShown = false
    }

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val pages = mutableListOf<ActivityController<*>>()

    /** The pages go, and their login observers with them: a later test's login is answered once. */
    @After
    fun closePages() {
        pages.forEach { it.pause().stop().destroy() }
    }

    private fun openPage(): ActivityController<VipPackageActivity2> {
        val intent = VipPackageActivity2.createIntent(RuntimeEnvironment.getApplication(), -1)
        val c = Robolectric.buildActivity(VipPackageActivity2::class.java, intent).setup().also { pages += it }
        val ada = c.get().mBinding.rvVipPackage.adapter as VipPackageAdapter2
        // The adapter's data may hold nulls, so only non-null packages are counted. The wait also
        // needs a measured item width before rows can be tapped.
        assertTrue(Robo.waitFor { ada.data.filterNotNull().size == 5 && ada.itemWidth > 0 })
        return c
    }

    private fun tapRow(rv: RecyclerView, pos: Int) {
        // Scrolling first makes the row's view holder bound; the wait covers the layout pass that
        // follows.
        rv.scrollToPosition(pos)
        assertTrue(Robo.waitFor { rv.findViewHolderForAdapterPosition(pos) != null })
        Robo.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    private fun typeIndex(a: VipPackageActivity2, type: Int) =
        (a.mBinding.rvVipPackage.adapter as VipPackageAdapter2).data.indexOfFirst { it?.packageType == type }

    @Test
    fun pickedPackagePaidByWeChatIsFoundUnpaid() {
        // This switch turns on the lifetime offer whose countdown is checked below.
        SpUtils.putBoolean("love_lifetimevip_coupon_switch", true)
        val a = openPage().get()
        assertTrue(Robo.texts(a.mBinding.rvVipPackage).contains("年度会员"))
        // the lifetime offer counts down from its 15 minutes
        assertTrue(Robo.waitFor { a.mBinding.tvCountdownMinute.text.toString().toIntOrNull() in 1..14 })
        tapRow(a.mBinding.rvVipPackage, typeIndex(a, 2))
        Robo.tap(a.mBinding.payBut)
        assertTrue(Robo.waitFor { a.viewModel.orderInfo.value != null })
        assertEquals(BuyVipReqData.PAYMENT_CHANNEL_WX, a.viewModel.orderChannel)
        assertEquals(VipPackageActivity2::class.java.canonicalName, WeChatApi.paySource)
        // WeChat's answer (played here): the order is polled and found unpaid
        LiveEventBus.get<Any>("event_wx_pay").post(PayResultEvent(0, null, VipPackageActivity2::class.java.canonicalName))
        // The order is polled after the event, which can take a while, hence the 20-second limit.
        assertTrue(Robo.waitFor(20_000) { a.viewModel.payStatus.value == 0 })
        runBlocking { UserDataController.refreshUserData() }
        // A refreshed user that is still not VIP confirms that nothing was granted for the unpaid
        // order.
        assertNotEquals(1, UserDataController.currentUser!!.vipStatus)
    }

    @Test
    fun payLogsInFirstThenPaysForThePickedPackage() {
        UserDataController.currentUser = null
        // The user is removed from memory and from storage, so the pay tap finds nobody logged in.
        SpUtils.putObject(null, "KEY_USER_DATA")
        shadowOf(RuntimeEnvironment.getApplication().packageManager) // WeChat is installed
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val a = openPage().get()
        tapRow(a.mBinding.rvVipPackage, typeIndex(a, 2))
        Robo.tap(a.mBinding.payBut)
        val login = ShadowDialog.getLatestDialog() as LoginDialog
        Robo.tap(login.mBinding.checkBox)
        Robo.tap(login.mBinding.wechatLogin)
        Robo.waitFor(1_000) { false }
        assertEquals(VipPackageActivity2::class.java.canonicalName, WeChatApi.loginSource)
        // No order exists before the login completes.
        assertNull(a.viewModel.orderInfo.value)

        // The WeChat reply finishes the login, and the payment resumes on its own for the package
        // picked before.
        Robo.wechatAnswers(a, 0, "wx-code-pay-login")
        assertTrue(Robo.waitFor { a.viewModel.orderInfo.value != null })
        assertEquals(BuyVipReqData.PAYMENT_CHANNEL_WX, a.viewModel.orderChannel)
        // The selected row is still the one tapped before the login.
        assertEquals(typeIndex(a, 2), (a.mBinding.rvVipPackage.adapter as VipPackageAdapter2).selectedPosition)
    }

    @Test
    fun olderPageShowsPackagesAndOrdersTheTappedOne() {
        // This switch enables the retain dialog that opens on back.
        SpUtils.putBoolean("love_hyzxpage_exitpage_switch", true)
        val a = Robolectric.buildActivity(VipPackageActivity::class.java).setup().also { pages += it }.get()
        val rv = a.findViewById<RecyclerView>(R.id.vip_package_rv)!!
        // The older adapter marks an unmeasured width as -1, so it is compared with -1 rather than
        // with 0.
        assertTrue(Robo.waitFor { a.vipAda.data.filterNotNull().size == 5 && a.vipAda.itemWidth != -1 })
        assertTrue(Robo.waitFor { Robo.texts(rv).contains("年度会员") })
        tapRow(rv, a.vipAda.data.indexOfFirst { it?.packageType == 2 })
        // Choosing the Alipay row before buy places the first order on the Alipay channel.
        Robo.tap(a.findViewById(R.id.alipay_pay_layout)!!)
        Robo.tap(a.mBinding.buyButton)
        assertTrue(Robo.waitFor { a.viewModel.orderInfo.value != null })
        assertEquals(BuyVipReqData.PAYMENT_CHANNEL_ALI, a.viewModel.orderChannel)
        // Switching to WeChat and buying again sets paySource to this page.
        Robo.tap(a.mBinding.wechatPayLayout)
        Robo.tap(a.mBinding.buyButton)
        assertTrue(Robo.waitFor { WeChatApi.paySource == VipPackageActivity::class.java.canonicalName })
        LiveEventBus.get<Any>("event_wx_pay").post(PayResultEvent(0, null, VipPackageActivity::class.java.canonicalName))
        assertTrue(Robo.waitFor(20_000) { a.viewModel.payStatus.value == 0 })
        // back on Alipay: the retain dialog ticks Alipay and orders with it
        Robo.tap(a.findViewById(R.id.alipay_pay_layout)!!)
        a.onBackPressed()
        val retain = ShadowDialog.getLatestDialog() as VipRetainDialog
        // The closeImage drawable is the checked mark, which shows that the dialog took over the
        // page's Alipay choice.
        assertEquals(R.mipmap.cb_dialog_retain_check, shadowOf(retain.mBinding.closeImage.drawable).createdFromResId)
        Robo.tap(retain.mBinding.secondOptionContainer) // buy
        assertTrue(Robo.waitFor { a.viewModel.orderChannel == BuyVipReqData.PAYMENT_CHANNEL_ALI })
    }

    @Test
    fun autoRenewPackageNeedsTheAgreementAndAlipay() {
        val a = openPage().get()
        tapRow(a.mBinding.rvVipPackage, typeIndex(a, 20))
        // The auto-renew package (type 20) hides the WeChat row.
        assertEquals(View.GONE, a.mBinding.wechatPayLayout.visibility)
        Robo.tap(a.mBinding.payBut)
        // Paying without the agreement opens AutoAgreementDia, and no order is placed while it
        // waits.
        val dia = ShadowDialog.getLatestDialog() as AutoAgreementDia
        assertTrue(dia.isShowing)
        Robo.waitFor(1_000) { false }
        assertNull(a.viewModel.orderInfo.value)
        // Agreeing ticks the page's checkbox and goes on to the order, which must use Alipay.
        Robo.tap(dia.mBinding.tvWechatLogin) // agree
        assertTrue(a.mBinding.checkBox.isChecked)
        assertTrue(Robo.waitFor { a.viewModel.orderInfo.value != null })
        assertEquals(BuyVipReqData.PAYMENT_CHANNEL_ALI, a.viewModel.orderChannel)
    }

    @Test
    fun retainDialogPaysWithTheChannelItShows() {
        SpUtils.putBoolean("love_hyzxpage_exitpage_switch", true)
        val a = openPage().get()
        a.onBackPressed() // the page is on WeChat, the lifetime package selected
        val retain = ShadowDialog.getLatestDialog() as VipRetainDialog
        Robo.tap(retain.mBinding.titleText) // Alipay
        Robo.tap(retain.mBinding.secondOptionContainer) // buy
        assertTrue(Robo.waitFor { a.viewModel.orderInfo.value != null })
        assertEquals(BuyVipReqData.PAYMENT_CHANNEL_ALI, a.viewModel.orderChannel)
        // paySource stays as @Before left it, so WeChat was never asked to pay.
        assertEquals("", WeChatApi.paySource)
    }

    @Test
    fun retainDialogShowsThePagesChannelAndOrdersWithIt() {
        SpUtils.putBoolean("love_hyzxpage_exitpage_switch", true)
        val a = openPage().get()
        // The channel is set to Alipay on the page itself before back is pressed.
        Robo.tap(a.mBinding.alipayPayLayout)
        a.onBackPressed()
        val retain = ShadowDialog.getLatestDialog() as VipRetainDialog
        val checked = shadowOf(retain.mBinding.closeImage.drawable).createdFromResId // the Alipay choice's mark
        assertEquals(R.mipmap.cb_dialog_retain_check, checked)
        Robo.tap(retain.mBinding.secondOptionContainer) // buy
        assertTrue(Robo.waitFor { a.viewModel.orderInfo.value != null })
        assertEquals(BuyVipReqData.PAYMENT_CHANNEL_ALI, a.viewModel.orderChannel)
    }

    @Test
    fun retainDialogOpensWhereTheDecimalMarkIsAComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            SpUtils.putBoolean("love_hyzxpage_exitpage_switch", true)
            // Under a comma locale, pressing back on a fresh page must still open the retain
            // dialog.
            openPage().get().onBackPressed()
            assertTrue((ShadowDialog.getLatestDialog() as VipRetainDialog).isShowing)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun rotationStartsNoPayment() {
        val c = openPage()
        // recreate tears the activity down and builds it again, as a rotation does. The same
        // controller then gives the new instance.
        c.recreate()
        val a = c.get()
        Robo.waitFor(3_000) { false }
        // After three idle seconds, the recreated page has placed no order and has not involved
        // WeChat.
        assertNull(a.viewModel.orderInfo.value)
        assertEquals("", WeChatApi.paySource)
    }
}
