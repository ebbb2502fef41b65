/*
 * Exercises the feedback flow under Robolectric. Loading the app switches turns on the service
 * phone row, and a submitted message closes the screen. The service's reply then shows an unread
 * dot on the next FeedbackActivity until FeedbackHistoryActivity is opened, where a follow-up
 * joins the conversation. A second test hands FeedbackFormCollector a refused CommonResponse
 * directly and checks that the screen stays open with its text. SpUtils preferences and
 * UserDataController.currentUser are process-wide, so the first test clears the user again right
 * after using it.
 */
package com.obbedor.lyzs.user

import android.view.View
import android.widget.ImageView
import app.content.model.CommonResponse
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.ui.feedback.FeedbackActivity
import com.obbedor.lyzs.ui.feedback.FeedbackFormCollector
import com.obbedor.lyzs.ui.feedback.FeedbackHistoryActivity
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.ui.BaseSplashViewModel
import com.seldeno.lib_userdata.data.UserDataController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vip.UserInfo

/** Feedback submitted or refused, the service reply's unread dot, the history read and followed up. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            javax.net.ssl.SSLContext.getDefault().createSSLEngine()
            Robo.backend()
        }
    }

    /**
     * Each call builds a new activity through create, start and resume, so every screen reads the
     * unread state from scratch.
     */
    private fun feedbackScreen() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    private fun View.shown() = visibility == View.VISIBLE

    @Test
    fun submitShowsUnreadReplyThenHistoryMarksItRead() {
        // The consent flag is set before BaseSplashViewModel loads, as the app's start does after
        // the user agrees.
        SpUtils.putBoolean("privacy_consent_key", true)
        // the start asks for the app's switches, the service phone row's among them
        BaseSplashViewModel().loadData()
        // The phone switch arrives asynchronously and is stored in SpUtils, so the test polls the
        // stored flag.
        assertTrue(Robo.waitFor { SpUtils.getBoolean("ocr_feedback_phone_switch") })

        val first = feedbackScreen()
        // An always-false predicate idles for a second so the screen's own requests can answer
        // before its rows are checked.
        Robo.waitFor(1_000) { false }
        assertTrue(first.mBinding.telephoneServiceLayout.shown())
        assertTrue(first.servicePhone.isNotEmpty())
        assertTrue(!first.mBinding.newMessageRedPoint.shown())
        first.mBinding.content.setText("hello there")
        first.mBinding.phoneNumber.setText("13812345678")
        // The submit button is enabled asynchronously after the content and phone fields are
        // filled, hence the wait.
        assertTrue(Robo.waitFor { first.mBinding.submitFeedbackBut.isEnabled })
        Robo.tap(first.mBinding.submitFeedbackBut)
        // A successful submission finishes the screen, which is how success is seen here.
        assertTrue(Robo.waitFor { first.isFinishing })

        // the service's reply is unread
        val again = feedbackScreen()
        assertTrue(Robo.waitFor { again.mBinding.newMessageRedPoint.shown() })
        UserDataController.currentUser = UserInfo(profilePhoto = "file:///me.png") // a user with a photo
        Robo.tap(again.mBinding.newMessageText) // the history row's unread mark
        // Robo.next returns the activity started from again, the history screen opened by the tap.
        val history = Robo.next(again, FeedbackHistoryActivity::class.java)
        assertTrue(Robo.waitFor { history.adapter.data.size == 2 })
        assertEquals(listOf(0, 1), history.adapter.data.map { it.messageType }) // oldest first: the user's, then the reply
        // getViewByPosition counts adapter positions, which include header rows, so data index 1
        // becomes 1 + headerLayoutCount. With one header, that is position 2.
        val replyImage = history.adapter.getViewByPosition(1 + history.adapter.headerLayoutCount, R.id.feedback_reply_image) as ImageView
        assertEquals(R.mipmap.icon_customer_service, shadowOf(replyImage.drawable).createdFromResId) // the service's icon, not the user's photo
        // The photo user was needed only while the reply row was bound, so it is cleared before it
        // can leak into later tests.
        UserDataController.currentUser = null
        assertEquals("hello there", history.adapter.data[0].communContent)
        // Opening the history marks the reply read, and the screen that showed the dot clears it.
        assertTrue(Robo.waitFor { !again.mBinding.newMessageRedPoint.shown() })
        val later = feedbackScreen()
        // After a 1.5 second idle, a brand-new screen still shows no dot, so the read state
        // outlives the screen that saw it.
        Robo.waitFor(1_500) { false }
        assertTrue(!later.mBinding.newMessageRedPoint.shown())

        // a follow-up message joins the conversation
        history.mBinding.searchInput.setText("one more thing")
        Robo.tap(history.mBinding.sendBut)
        // The follow-up is appended as the third message, after the original message and the
        // reply.
        assertTrue(Robo.waitFor { history.adapter.data.size == 3 })
        assertEquals("one more thing", history.adapter.data.last().communContent)
    }

    @Test
    fun refusedSubmissionKeepsTheTextAndTheScreen() {
        val screen = feedbackScreen()
        screen.mBinding.content.setText("hello there")
        // emit is a suspending call, so runBlocking drives it. The response carries code "400" and
        // success = false, the refused case.
        runBlocking { FeedbackFormCollector(screen).emit(CommonResponse().apply { code = "400"; success = false }) }
        assertTrue(!screen.isFinishing)
        assertEquals("hello there", screen.mBinding.content.text.toString())
    }
}
