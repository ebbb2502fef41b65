/*
 * Drives the picture screens under Robolectric against the backend that Robo.backend starts once
 * for the class, and checks four rules. Without VIP, saving an image, saving an emoticon,
 * downloading an avatar and opening an article each lead to VipPackageActivity2 and save nothing.
 * The tutorial article's mask lifts once the user is VIP and the change is posted. A failed
 * download reports save_failed with no success dialog. Paged lists stop at their last page with no
 * toast. UserDataController.currentUser is global, so the @After hook sets it back to null and
 * each test starts logged out.
 */
package com.obbedor.lyzs.pics

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.obbedor.lyzs.App
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.data.bean.EmojiResData
import com.obbedor.lyzs.ui.emoticon.EmoticonInfoAc
import com.obbedor.lyzs.ui.emoticon.ImageAc
import com.obbedor.lyzs.ui.emoticon.SaveSuccessDialog
import com.obbedor.lyzs.ui.portrait.HeadPortraitAc
import com.obbedor.lyzs.ui.portrait.HeadPortraitAdapter
import com.obbedor.lyzs.ui.tutorial.TutorialAdapter
import com.obbedor.lyzs.ui.tutorial.TutorialClassifyAc
import com.obbedor.lyzs.ui.tutorial.TutorialInfoAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.seldeno.lib_userdata.data.UserDataController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import vip.UserInfo

/** Picture rules: VIP gates on saving and opening, the article mask, the end of a list. */
@RunWith(RobolectricTestRunner::class)
class PicsRuleTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Robo.backend()
    }

    /**
     * This is a getter, so it is read fresh on each use and gives the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun logout() {
        // Without this reset, a VIP user set by one test would stay in the global controller and
        // change the gates the next test sees.
        UserDataController.currentUser = null
    }

    /**
     * nextStartedActivity takes the next launch off the activity's queue, so each call checks only
     * the next start. If nothing was started, the chain yields null and the assert fails instead
     * of throwing.
     */
    private fun assertVipPage(from: Activity) =
        assertEquals(VipPackageActivity2::class.java.name, shadowOf(from).nextStartedActivity?.component?.className)

    @Test
    fun savingAndOpeningAreRefusedWithoutVip() {
        val image = Robolectric.buildActivity(ImageAc::class.java, Intent(app, ImageAc::class.java)
            .putExtra("title", "t").putExtra("imgUrl", "https://home.example/img/avatar1.png")).setup().get()
        Robo.tap(image.mBinding.tvSaveAlbrm)
        assertVipPage(image)

        // This is a one-image emoticon pack; the remaining constructor arguments are null.
        val pack = EmojiResData(1, "emoji1", "t", null, arrayOf("https://home.example/img/emoji1_1.png"), null, null, null, null)
        val info = Robolectric.buildActivity(EmoticonInfoAc::class.java, Intent(app, EmoticonInfoAc::class.java)
            .putExtra("emojiResData", pack)).setup().get()
        Robo.tap(info.mBinding.tvSaveAlbrm)
        assertVipPage(info)

        val avatars = Robolectric.buildActivity(HeadPortraitAc::class.java).setup().get()
        val list = avatars.mBinding.albumList
        // The avatar list fills from the backend asynchronously, so the test waits for data before
        // it asks for a row.
        assertTrue(Robo.waitFor { (list.adapter as HeadPortraitAdapter).data.isNotEmpty() })
        // A RecyclerView binds its rows only during layout, so measuring and laying the list out
        // at 1080x1920 creates the view holder that position 0 needs. Without it,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.downloadImage)!!.performClick()
        assertVipPage(avatars)

        val classify = Robolectric.buildActivity(TutorialClassifyAc::class.java, Intent(app, TutorialClassifyAc::class.java)
            .putExtra("ID", "lx01").putExtra("TITLE", "t")).setup().get()
        val articles = classify.mBinding.classifyList
        assertTrue(Robo.waitFor { (articles.adapter as TutorialAdapter).data.isNotEmpty() })
        articles.measure(0, 0); articles.layout(0, 0, 1080, 1920)
        // Here the click goes to the whole article row, not a child view.
        articles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertVipPage(classify)
        // nothing was saved on the way
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }

    @Test
    fun articleMaskGoesOnceTheUserIsVip() {
        val info = Robolectric.buildActivity(TutorialInfoAc::class.java,
            Intent(app, TutorialInfoAc::class.java).putExtra("TUTORIAL_ID", 1)).setup().get()
        // The mask state is only meaningful once tutorialInfo has arrived from the backend.
        assertTrue(Robo.waitFor { info.tutorialInfo != null })
        assertEquals(View.VISIBLE, info.mBinding.clTutorialVipMasking.visibility)
        // the open-VIP button under the mask leads to the VIP page
        Robo.tap(info.mBinding.tvSave)
        assertVipPage(info)
        // the purchase makes the user VIP and announces the change
        UserDataController.currentUser = UserInfo(vipStatus = 1)
        // The screen learns of the change through userInfoChange. The current time is simply a new
        // value for that LiveData.
        App.appViewModel.userInfoChange.postValue(System.currentTimeMillis())
        // postValue delivers on the main looper later, so the mask is polled rather than read at
        // once.
        assertTrue(Robo.waitFor { info.mBinding.clTutorialVipMasking.visibility != View.VISIBLE })
    }

    @Test
    fun saveReportsSuccessOnlyWhenAFileWasWritten() {
        // Both gates are opened first, a VIP user and the storage permission, so the tap reaches
        // the download itself.
        UserDataController.currentUser = UserInfo(vipStatus = 1)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val ac = Robolectric.buildActivity(ImageAc::class.java, Intent(app, ImageAc::class.java)
            .putExtra("title", "t").putExtra("imgUrl", "https://home.example/no/such.png")).setup().get()
        Robo.tap(ac.mBinding.tvSaveAlbrm)
        // Any toast is awaited first, then its text is compared.
        assertTrue(Robo.waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is SaveSuccessDialog)
        // An empty list of scanned paths shows that no file reached the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }

    @Test
    fun listsEndWithTheNoMoreStateNotAnError() {
        val classify = Robolectric.buildActivity(TutorialClassifyAc::class.java, Intent(app, TutorialClassifyAc::class.java)
            .putExtra("ID", "lx01").putExtra("TITLE", "t")).setup().get()
        val articles = classify.mBinding.classifyList.adapter as TutorialAdapter
        // The footer is the no-more state. Once it shows, the category's four articles are all
        // loaded.
        assertTrue(Robo.waitFor { articles.hasFooterLayout() })
        assertEquals(4, articles.data.size)
        // Asking for another page after the end must neither add rows nor raise an error toast,
        // which the checks after the idle wait confirm.
        classify.loadArticles()

        val avatars = Robolectric.buildActivity(HeadPortraitAc::class.java).setup().get()
        val list = avatars.mBinding.albumList.adapter as HeadPortraitAdapter
        // The first avatar page holds 10 items. The second observePages call adds 4 more, 10 + 4 =
        // 14, and the third call asks past the end.
        assertTrue(Robo.waitFor { list.data.size == 10 })
        avatars.observePages()
        assertTrue(Robo.waitFor { list.data.size == 14 })
        avatars.observePages()

        // A predicate that is always false just idles for the full second, so any late reply to
        // the extra loads has time to land before the counts are checked.
        Robo.waitFor(1_000) { false }
        assertEquals(4, articles.data.size)
        assertEquals(14, list.data.size)
        // A null latest toast means no error message was shown at any point in this test.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
