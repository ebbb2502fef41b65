/*
 * Robolectric tests that drive the keyboard service, the input-method setup screen, the floating
 * window and the clipboard dialog against a backend prepared once per class by Robo.backend.
 * Before each test the shared user is cleared and the cached trial count is reset, so every test
 * starts signed out unless it sets the lifelong VIP user itself. Helpers build the keyboard with
 * an EditText behind its input connection, show the floating window over a SetInputMethodAc host,
 * and run the clipboard check until a ClipboardDia is showing. Outcomes are read from views,
 * toasts, stored preferences and the queue of started activities, which each read consumes in
 * order.
 */
package com.obbedor.lyzs.input

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.app.AppLiveData
import com.obbedor.lyzs.ui.InputMethod.AppInputService
import com.obbedor.lyzs.ui.InputMethod.InputSceneAdaper
import com.obbedor.lyzs.ui.InputMethod.InputShowPickerAc
import com.obbedor.lyzs.ui.InputMethod.SetInputMethodAc
import com.obbedor.lyzs.ui.clipboard.ClipboardChecker
import com.obbedor.lyzs.ui.clipboard.ClipboardDia
import com.obbedor.lyzs.ui.levitate.LevitateWindowHelper
import com.obbedor.lyzs.ui.levitate.LevitateWindowView
import com.obbedor.lyzs.ui.levitate.TransparentAc
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.search.SearchSpeechAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import vip.UserInfo

/** The keyboard, the setup screens, the floating window and the clipboard check. */
@RunWith(RobolectricTestRunner::class)
class InputJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Robo.backend()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * VIP fixture with vipStatus 1 and lifelong set; tests that expect an AI reply assign it to
     * UserDataController.currentUser.
     */
    private val vip = UserInfo(accessToken = "t", userId = 1, vipStatus = 1, lifelong = true)

    @Before
    fun noUser() {
        // currentUser is a static holder that outlives a single test in the same JVM, so a VIP set
        // by one test would otherwise carry into the next.
        UserDataController.currentUser = null
        common.ApkFileReader.searchTryoutCount = -1 // the cached trial count: read from the fresh preferences
    }

    /**
     * Every paste path here reads this primary clip: the keyboard's paste button, the floating
     * window's search and ClipboardChecker.
     */
    private fun clip(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("t", text))

    private fun tap(view: View) {
        // Each call therefore costs about 350 ms of wall time; Robo.tap is used instead where no
        // debounce is in play.
        Thread.sleep(350) // setOnClick drops taps within 300 ms of the last one
        view.performClick()
    }

    /** The keyboard's service, created and shown, with [edit] as the field it types into. */
    private fun keyboard(edit: EditText): AppInputService {
        // Robolectric's create runs only onCreate; the input view and connection are wired by hand
        // below.
        val service = Robolectric.buildService(AppInputService::class.java).create().get()
        // getCurrentInputConnection returns mStartedInputConnection when it is set, so filling the
        // private field by reflection makes text the service commits land in [edit].
        InputMethodService::class.java.getDeclaredField("mStartedInputConnection").apply { isAccessible = true }
            .set(service, edit.onCreateInputConnection(EditorInfo()))
        // the input view in a window of its own, as the system shows it
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(service.onCreateInputView(), WindowManager.LayoutParams())
        // Run after the view is attached, so the service re-evaluates whether its input view is
        // shown.
        service.updateInputViewShown()
        return service
    }

    /**
     * The wait result is asserted, so the test fails when clipText never reaches [text] before
     * Robo.waitFor gives up.
     */
    private fun paste(service: AppInputService, text: String) {
        clip(text)
        Robo.tap(service.binding!!.stvPaste)
        assertTrue(Robo.waitFor { service.clipText == text })
    }

    /**
     * Clicks the first scene with a throwaway View; the list is checked first because position 0
     * must exist. A VIP gets a reply committed to the field, while a non-VIP user is sent to
     * MainAc, as the tests below expect.
     */
    private fun tapScene(service: AppInputService) {
        val scenes = service.binding!!.rvScene.adapter as InputSceneAdaper
        assertTrue(scenes.data.isNotEmpty())
        scenes.getOnItemClickListener()!!.onItemClick(scenes, View(app), 0)
    }

    /** The floating window over [host], shown as the home tab's switch does (AppSdkInit sets the sizes). */
    private fun floating(host: ActivityController<SetInputMethodAc>): LevitateWindowView {
        // Overlay permission is granted first, since the window is only shown with it.
        ShadowSettings.setCanDrawOverlays(true)
        LevitateWindowHelper.applicationContext = RuntimeEnvironment.getApplication()
        LevitateWindowHelper.windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A 1080 by 1920 screen; the snap test expects the right edge at 1080 minus the view's
        // measured width.
        LevitateWindowHelper.screenWidth = 1080
        LevitateWindowHelper.screenHeight = 1920
        LevitateWindowHelper.show(host.get())
        // Idling the main looper runs any posted work, so windowView is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return LevitateWindowHelper.windowView!!
    }

    /**
     * Returns the latest dialog only after it is a showing ClipboardDia; a check that shows
     * nothing fails the wait assertion.
     */
    private fun clipboardDialog(host: SetInputMethodAc, text: String): ClipboardDia {
        clip(text)
        ClipboardChecker.checkClipboard(host)
        assertTrue(Robo.waitFor { (ShadowDialog.getLatestDialog() as? ClipboardDia)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as ClipboardDia
    }

    /** The colour in the middle of the panel's logo as it shows, or of the picture [res]. */
    private fun color(view: LevitateWindowView? = null, res: Int = 0): Int? =
        when (val d = view?.viewBind?.l?.drawable ?: app.getDrawable(res)) {
            is BitmapDrawable -> d.bitmap.getPixel(d.bitmap.width / 2, d.bitmap.height / 2)
            is GradientDrawable -> d.color?.defaultColor
            else -> null
        }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order and give null when none are left.
     */
    private fun started(): android.content.Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun keyboardPastesAndCommitsVipReplyAfterCursor() {
        UserDataController.currentUser = vip
        // The cursor sits between "a" and "b", so a reply inserted at the cursor must end up
        // between them.
        val edit = EditText(app).apply { setText("ab"); setSelection(1) }
        val service = keyboard(edit)
        paste(service, "你")
        assertEquals("你", service.binding!!.stvPasteText.text.toString())
        // an empty clipboard gives the tip and keeps the last pasted text
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).clearPrimaryClip()
        Robo.tap(service.binding!!.stvPaste)
        assertTrue(Robo.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.clip_text_null_tip) })
        // The empty clipboard leaves clipText at the previous paste.
        assertEquals("你", service.clipText)

        tapScene(service)
        assertTrue(Robo.waitFor { edit.text.length > 2 })
        // The reply is the text minus the original first and last characters; if the field becomes
        // "aXYZb", the reply is "XYZ" and the cursor must be at 1 + 3 = 4.
        val reply = edit.text.substring(1, edit.text.length - 1)
        assertEquals("a" + reply + "b", edit.text.toString())
        assertEquals(1 + reply.length, edit.selectionStart)
        assertEquals(View.GONE, service.binding!!.flLoading.visibility)
    }

    @Test
    fun setupStepsShowTheirStateAndPickerScreenCloses() {
        // Without overlay permission the screen starts at step 1.
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(SetInputMethodAc::class.java).setup()
        val host = controller.get()
        assertEquals(1, host.currentState)
        assertEquals(View.VISIBLE, host.mBinding.llState1.visibility)
        tap(host.mBinding.llEnableHoverPermissions)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().action)
        ShadowSettings.setCanDrawOverlays(true)
        // The steps are re-checked on resume, so a pause and resume stands in for returning from
        // the settings screen.
        controller.pause().resume()
        assertEquals(2, host.currentState)
        assertEquals(View.GONE, host.mBinding.llState1.visibility)
        assertEquals(View.VISIBLE, host.mBinding.llState2.visibility)
        tap(host.mBinding.llEnableLoveInputMethod)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started().action)
        // Listing this package's AppInputService component in ENABLED_INPUT_METHODS makes the
        // app's keyboard count as enabled, which moves the screen to step 3.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS,
            "${app.packageName}/${AppInputService::class.java.name}")
        controller.pause().resume()
        assertEquals(3, host.currentState)
        assertEquals(View.VISIBLE, host.mBinding.llState3.visibility)

        // the picker screen shows the system picker, and finishes when the picker gives the focus back
        val picker = Robolectric.buildActivity(InputShowPickerAc::class.java).setup().get()
        // Advancing the clock 700 ms runs any delayed work, after which hasFocusedOnce must
        // already be set.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        assertTrue(picker.hasFocusedOnce)
        // dispatchOnWindowFocusChange is hidden, so reflection delivers a focus-gained event to
        // the picker's listeners, standing for the system picker closing.
        android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnWindowFocusChange", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(picker.mBinding.root.viewTreeObserver, true)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun floatingWindowIsAddedSnapsGivesVipReplyAndGoesWithHost() {
        UserDataController.currentUser = vip
        val host = Robolectric.buildActivity(SetInputMethodAc::class.java).setup()
        val view = floating(host)
        assertTrue(view.isAttachedToWindow)
        // dragged to x 700 while collapsed, it snaps to the right edge and the place is kept
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f)
            .forEach { (action, x) -> view.touchAction!!.invoke(MotionEvent.obtain(0, 0, action, x, 600f, 0)) }
        // For a view 150 px wide, the expected x is 1080 − 150 = 930.
        assertEquals(1080 - view.measuredWidth, LevitateWindowHelper.layoutParams!!.x)
        // The default -1 makes the assertion fail if no position was saved under LEVITATE_ARROW_X.
        assertEquals(LevitateWindowHelper.layoutParams!!.x, SpUtils.getInt("LEVITATE_ARROW_X", -1))
        // opened, paste and search gives the AI reply for the clipboard text
        tap(view.viewBind.r)
        assertTrue(view.isTopViewVisible())
        assertTrue(view.viewBind.k.adapter!!.itemCount > 0)
        clip("你")
        Robo.tap(view.viewBind.u)
        assertTrue(Robo.waitFor { view.viewBind.o.visibility == View.VISIBLE && view.viewBind.o.text.isNotEmpty() })
        Robo.tap(view.viewBind.n)
        assertEquals(TransparentAc::class.java.name, started().component!!.className)
        // Destroying the host must detach the window and clear the helper's static windowView.
        host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isAttachedToWindow)
        assertEquals(null, LevitateWindowHelper.windowView)
    }

    @Test
    fun clipboardDialogShowsNewClipAndTrialSearch() {
        // The trial switch is on with 3 trials stored, and the @Before reset makes the cached
        // count read these values.
        SpUtils.putBoolean("love_search_try_switch", true)
        SpUtils.putInt("SEARCH_TRYOUT_COUNT", 3)
        val controller = Robolectric.buildActivity(SetInputMethodAc::class.java).setup()
        val host = controller.get()
        // 225 repeats give 450 characters; the dialog text and the SEARCH_TXT extra are both cut
        // to the first 300, which is 150 "x\n" pairs.
        val long = "x\n".repeat(225) // 150 lines: the search button stays in the dialog
        val dia = clipboardDialog(host, long)
        assertEquals(long.take(300), dia.mBinding.stvClipText.text.toString())
        assertEquals(View.VISIBLE, dia.mBinding.tvFreeTrial.visibility)
        assertTrue(dia.mBinding.tvFreeTrial.text.contains("3"))
        Robo.tap(dia.mBinding.stvSearch)
        val search = started()
        assertEquals(SearchSpeechAc::class.java.name, search.component!!.className)
        assertEquals(2, search.getIntExtra("UNLOCK_TYPE", 0))
        assertEquals(long.take(300), search.getStringExtra("SEARCH_TXT"))
        // the checker lets the screen go with its destroy
        controller.pause().stop().destroy()
        // After the host's destroy, no entry in ClipboardChecker.helpers refers to it.
        assertFalse(ClipboardChecker.helpers.any { it.activity == host })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the logo's pixels
    fun nonVipUserIsSentToVipPage() {
        // keyboard: MainAc at its VIP step
        val service = keyboard(EditText(app).apply { setText("x") })
        paste(service, "hello")
        tapScene(service)
        val main = started()
        assertEquals(MainAc::class.java.name, main.component!!.className)
        assertEquals("VIP", main.getStringExtra("NEXT_STEP"))
        // floating window: its logo follows the gender; paste and search asks to upgrade and opens
        // the older VIP page
        common.ApkFileReader.gender = 1
        val host = Robolectric.buildActivity(SetInputMethodAc::class.java).setup()
        val view = floating(host)
        tap(view.viewBind.r)
        assertTrue(Robo.waitFor { color(view) == color(res = R.drawable.writing_logo_pink) })
        common.ApkFileReader.gender = 2
        // Only the posted change makes the shown logo switch to the blue picture.
        AppLiveData.genderChange.postValue(1)
        assertTrue(Robo.waitFor { color(view) == color(res = R.drawable.writing_logo_blue) })
        Robo.tap(view.viewBind.u)
        // A predicate that is never true turns waitFor into a plain 500 ms wait, giving the
        // asynchronous toast and activity start time to happen.
        Robo.waitFor(500) { false }
        assertEquals(app.getString(R.string.please_upgrade_vip), ShadowToast.getTextOfLatestToast())
        assertEquals(VipPackageActivity::class.java.name, started().component!!.className)
        common.ApkFileReader.gender = 0
        // The floating window is hidden before the clipboard dialog is opened over the same host.
        LevitateWindowHelper.hide()
        // clipboard dialog, no trials left: unlock opens the VIP page
        val dia = clipboardDialog(host.get(), "a clip")
        Robo.tap(dia.mBinding.stvSearch)
        assertEquals(VipPackageActivity2::class.java.name, started().component!!.className)
    }

    @Test
    fun clipboardDialogNotShownTwiceForSameClip() {
        val host = Robolectric.buildActivity(SetInputMethodAc::class.java).setup().get()
        val dia = clipboardDialog(host, "a new clip")
        dia.dismiss()
        // Same clip as before: after a full second the dismissed dialog must still be hidden.
        ClipboardChecker.checkClipboard(host)
        Robo.waitFor(1_000) { false }
        assertFalse(dia.isShowing)
        // A different clip shows a dialog again, and the first instance now holds the new text, so
        // the same dialog is reused.
        clipboardDialog(host, "another clip")
        assertEquals("another clip", dia.mBinding.stvClipText.text.toString())
    }
}
