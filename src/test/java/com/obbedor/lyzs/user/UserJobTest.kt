/*
 * Covers the Mine tab of MainAc under Robolectric: WeChat login from the tab header, a cancelled
 * login, refreshing the member on resume, logout and account deletion from UserInfoActivity, the
 * banner and settings rows with the role switch, and the web, about and help pages. Before each
 * test, mineTab clears preferences, logs out, resets the tap guard, registers a WeChat package and
 * opens MainAc on tab 2 to find its UserFragment; closeMain destroys that activity afterwards.
 * login() chains startLogin with Robo.wechatAnswers, which plays WeChat's reply, then waits for
 * the stored user.
 */
package com.obbedor.lyzs.user

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import app.wechat.WeChatApi
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.ui.about.AboutActivity
import com.obbedor.lyzs.ui.feedback.FeedbackActivity
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.user.UserFragment
import com.obbedor.lyzs.ui.user.UserInfoActivity
import com.obbedor.lyzs.ui.user.UserSetAdapter
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_browser.WebActivity
import com.seldeno.lib_userdata.data.UserDataController
import com.seldeno.lib_userdata.login.ConfirmationDialog
import com.seldeno.lib_userdata.login.LoginAgreementDia
import com.seldeno.lib_userdata.login.LoginDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vip.UserInfo

/** The Mine tab, WeChat login through WXEntryActivity, the account screen and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class UserJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            javax.net.ssl.SSLContext.getDefault().createSSLEngine()
            Robo.backend()
        }
    }

    /**
     * The controller is kept so tests can pause and resume the activity and closeMain can take it
     * through to destroy.
     */
    private lateinit var mainScreen: ActivityController<MainAc>
    private lateinit var main: MainAc
    private lateinit var mine: UserFragment

    @Before
    fun mineTab() {
        // SpUtils keeps the first test's preferences object: start each test from empty ones
        SpUtils.preferences!!.edit().clear().commit()
        SpUtils.putBoolean("privacy_consent_key", true)
        // GENDER starts at 1, so the role switch test can see 1 → 2 → 1.
        SpUtils.putInt("GENDER", 1)
        UserDataController.currentUser = null
        com.seldeno.lib_base.ext.lastClickTime = 0L // the tap guard's last time, left by an earlier test
        // WeChat is "installed", so WeChatApi.login sends its SendAuth.Req through the SDK
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        mainScreen = Robolectric.buildActivity(MainAc::class.java).setup()
        main = mainScreen.get()
        // Tab 2 is the one holding the UserFragment found below.
        main.selectTab(2, true)
        // An always-false predicate idles 500 ms so the fragment transaction is committed before
        // the fragment is looked up.
        Robo.waitFor(500) { false }
        // single() fails the setup if the manager holds no UserFragment or more than one.
        mine = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
    }

    /** The tab goes, and its login observer with it: a later test's login is answered once. */
    @After
    fun closeMain() {
        mainScreen.pause().stop().destroy()
    }

    /**
     * After each tap, the 300 ms idle lets dialogs open and posted work run before the next step
     * reads the screen.
     */
    private fun tap(view: View) {
        Robo.tap(view)
        Robo.waitFor(300) { false }
    }

    /** Header tap, agreement ticked, WeChat login sent; returns the login dialog. */
    private fun startLogin(): LoginDialog {
        tap(mine.mBinding.userLoginRegister)
        // The header tap opens the login dialog, which is the latest dialog at this point.
        val login = ShadowDialog.getLatestDialog() as LoginDialog
        assertTrue(login.isShowing)
        tap(login.mBinding.checkBox)
        assertTrue(login.mBinding.checkBox.isChecked)
        tap(login.mBinding.wechatLogin)
        // loginSource records which screen started the login, the fragment here, so the later
        // reply is routed to it.
        assertEquals(UserFragment::class.java.canonicalName, WeChatApi.loginSource)
        return login
    }

    private fun login(code: String): UserInfo {
        startLogin()
        // An errCode of 0 with a code plays a successful WeChat authorisation. The entry activity
        // handles it and finishes.
        val entry = Robo.wechatAnswers(main, 0, code)
        assertTrue(entry.isFinishing)
        // The user is saved under KEY_USER_DATA asynchronously, and this wait is what marks the
        // login as done.
        assertTrue(Robo.waitFor { SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA") != null })
        Robo.waitFor(500) { false }
        // The !! holds because the stored user was awaited above.
        return UserDataController.currentUser!!
    }

    @Test
    fun wechatLoginStoresUserAndHeaderShowsIt() {
        // unticked agreement: the agreement dialog comes first
        tap(mine.mBinding.userLoginRegister)
        val login = ShadowDialog.getLatestDialog() as LoginDialog
        tap(login.mBinding.wechatLogin)
        // With the box unticked, LoginAgreementDia opens instead of a WeChat request being sent.
        assertTrue(ShadowDialog.getLatestDialog() is LoginAgreementDia)
        // The dialog is dismissed so login() below starts again from a fresh LoginDialog.
        login.dismiss()

        val user = login("code-login")
        assertEquals(user.nickname, SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")!!.nickname)
        // The collected texts double as the assert message, so a failure prints what the header
        // showed.
        val header = Robo.texts(mine.requireView())
        assertTrue(header.toString(), user.nickname in header)
        assertTrue(header.toString(), "您还不是会员，请开通会员解锁权益" in header)
        // A successful login closes the dialog it came from.
        assertFalse(login.isShowing)
    }

    @Test
    fun cancelledLoginShowsFailedDialogAndStoresNothing() {
        startLogin()
        // −2 is the WeChat SDK's user-cancel code. It is read off a SendAuth.Resp, and no code is
        // passed with it.
        val entry = Robo.wechatAnswers(main, SendAuth.Resp().apply { errCode = -2 }.errCode, null)
        assertTrue(entry.isFinishing)
        Robo.waitFor(1_000) { false }
        // After the one-second idle, the latest dialog is the failure dialog raised by the cancel.
        val failed: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(failed.isShowing)
        assertTrue("登录失败，请重试" in Robo.texts(failed.window!!.decorView))
        assertNull(SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA"))
        assertNull(UserDataController.currentUser)
    }

    @Test
    fun everyResumeRefreshesTheMember() {
        val user = login("code-refresh")
        val name = user.nickname!!
        // Only the stored copy is made stale. The resume must fetch the member again and overwrite
        // it.
        user.nickname = "stale" // as an earlier session left it
        SpUtils.putObject(user, "KEY_USER_DATA")
        // Pausing and resuming the activity triggers the refresh under test.
        mainScreen.pause().resume()
        // Both the stored copy and the header are polled, since each is updated asynchronously.
        assertTrue(Robo.waitFor { SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA")!!.nickname == name })
        assertTrue(Robo.waitFor { name in Robo.texts(mine.requireView()) })
    }

    @Test
    fun loggedInHeaderOpensAccountAndLogoutClearsUser() {
        login("code-logout")
        // When logged in, the head image opens the account screen instead of the login dialog.
        tap(mine.mBinding.userHeadImage)
        val info = Robo.next(main, UserInfoActivity::class.java)
        tap(info.mBinding.logout)
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).mBinding.confirmationBut.performClick()
        // Confirming the logout removes the stored user and finishes the account screen.
        assertTrue(Robo.waitFor { SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA") == null })
        assertTrue(info.isFinishing)
        // back on the tab: the header asks to log in again
        Robo.waitFor(500) { false }
        // isShown also needs the parents to be visible, so these checks read the header as the
        // user would see it.
        assertFalse(mine.mBinding.userName.isShown)
        assertTrue(mine.mBinding.userLoginRegister.isShown)
    }

    @Test
    fun deleteAccountRevokesUserAtBackendThenClearsIt() {
        // The returned user's id is compared later with the id a fresh login gets.
        val user = login("code-revoke")
        tap(mine.mBinding.userHeadImage)
        val info = Robo.next(main, UserInfoActivity::class.java)
        // Deletion goes through the same confirmation dialog as logout.
        tap(info.mBinding.cancellationAccount)
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).mBinding.confirmationBut.performClick()
        assertTrue(info.isFinishing)
        info.viewModelStore.clear() // the finished screen is destroyed, its view model with it
        assertTrue(Robo.waitFor { SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA") == null })
        assertNull(UserDataController.currentUser)
        // the backend no longer knows the user: the same WeChat code makes a new one
        assertNotEquals(user.userId, runBlocking { UserDataController.login("code-revoke") }!!.userId)
    }

    @Test
    fun refusedAccountDeletionStillLogsOutHere() {
        login("code-stale")
        // The token is changed only in memory, so the backend refuses the revoke. The local
        // account is still expected to be cleared.
        UserDataController.currentUser!!.accessToken = "stale" // the backend answers 401
        tap(mine.mBinding.userHeadImage)
        val info = Robo.next(main, UserInfoActivity::class.java)
        tap(info.mBinding.cancellationAccount)
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).mBinding.confirmationBut.performClick()
        assertTrue(Robo.waitFor { SpUtils.getObject(UserInfo::class.java, "KEY_USER_DATA") == null })
        assertNull(UserDataController.currentUser)
    }

    @Test
    fun bannerRowsAndRoleSwitchOpenTheirPages() {
        tap(mine.mBinding.vipBannerLayout)
        // nextStartedActivity removes the intent it returns, so each later check sees only the
        // next launch.
        assertEquals(VipPackageActivity2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val adapter = mine.mBinding.settingsList.adapter as UserSetAdapter
        // A type that is not in the list gives index -1, which has no view holder, so the !! fails
        // the test instead of tapping the wrong row.
        fun row(type: Int) = mine.mBinding.settingsList.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.type == type })!!.itemView
        // Each open consumes one started intent, so the assertions below do not see one another's
        // launches.
        fun open(type: Int): Intent {
            tap(row(type))
            return shadowOf(main).nextStartedActivity
        }
        assertEquals(FeedbackActivity::class.java.name, open(1).component!!.className)
        assertEquals(AboutActivity::class.java.name, open(5).component!!.className)
        // Row types 2, 3 and 4 all open the web page.
        for (type in listOf(2, 3, 4)) assertEquals(WebActivity::class.java.name, open(type).component!!.className)

        // the role switch: off is female, stored as GENDER 2 (as SetGenderAc does)
        val role = row(8).findViewById<View>(com.obbedor.lyzs.R.id.switchButton)!!
        tap(role)
        assertTrue(Robo.waitFor { SpUtils.getInt("GENDER", 0) == 2 })
        tap(role)
        assertTrue(Robo.waitFor { SpUtils.getInt("GENDER", 0) == 1 })
    }

    @Test
    fun webAboutAndHelpPagesShow() {
        WebActivity.WebLauncher.startPrivacyPolicy(main)
        // Robo.next gives the WebActivity just started from main.
        val web = Robo.next(main, WebActivity::class.java)
        val privacyTitle = main.getString(com.obbedor.lyzs.R.string.privacy_policy_title)
        // The title bar's only text is expected to be the privacy policy title.
        assertEquals(listOf(privacyTitle), Robo.texts(web.mBinding.titleLayout))
        assertNotNull(web.mBinding.webView.url)
        Robo.tap(web.mBinding.titleLayout.binding.backButton)
        // The back button finishes the web page.
        assertTrue(web.isFinishing)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The about screen shows BaseApp.versionName somewhere in its text.
        assertTrue(Robo.texts(about.window.decorView).any { it.contains(com.seldeno.lib_base.BaseApp.versionName) })
        SpUtils.putBoolean("love_aichat_switch", true) // the floating window's tab shows too
        val help = Robolectric.buildActivity(com.obbedor.lyzs.ui.help.HelpActivity::class.java).setup().get()
        assertFalse(help.isFinishing)
        Robo.tap(help.mBinding.pic14)
        // The pic14 view opens the system overlay permission settings, seen through the started
        // intent's action.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(help).nextStartedActivity.action)
        Robo.tap(help.mBinding.tvTab2)
        // tvTab2 switches the page from scrollView1 to scrollView2.
        assertTrue(help.mBinding.scrollView2.isShown && !help.mBinding.scrollView1.isShown)
    }
}
