/*
 * Robolectric tests for the picture and tutorial screens: tutorial tabs and articles inside
 * MainAc, a category list, an article page, emoji packs, avatars, saving an image and cropping
 * one. Each test builds its activity with the intent extras it needs and waits through
 * Robo.waitFor for the backend data to reach an adapter. It then fires adapter click listeners or
 * view clicks and takes the next activity with Robo.next to check the extras passed on. A VIP user
 * is set only where vip() is called, and @After clears it after every test.
 */
package com.obbedor.lyzs.pics

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.data.bean.EmojiResData
import com.obbedor.lyzs.ui.activity.CropImgAc
import com.obbedor.lyzs.ui.emoticon.EmoticonInfoAc
import com.obbedor.lyzs.ui.emoticon.EmoticonItemAdapter
import com.obbedor.lyzs.ui.emoticon.EmoticonListAc
import com.obbedor.lyzs.ui.emoticon.ImageAc
import com.obbedor.lyzs.ui.emoticon.SaveSuccessDialog
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.portrait.HeadPortraitAc
import com.obbedor.lyzs.ui.portrait.HeadPortraitAdapter
import com.obbedor.lyzs.ui.speech.ImageAdapter
import com.obbedor.lyzs.ui.tutorial.ChildClassifyAdapter
import com.obbedor.lyzs.ui.tutorial.ClassifyMIdapter
import com.obbedor.lyzs.ui.tutorial.TutorialAdapter
import com.obbedor.lyzs.ui.tutorial.TutorialClassifyAc
import com.obbedor.lyzs.ui.tutorial.TutorialFrag
import com.obbedor.lyzs.ui.tutorial.TutorialInfoAc
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import vip.UserInfo
import java.io.File

/** One test a job: tutorials, emoticons, avatars, saving pictures, cropping. */
@RunWith(RobolectricTestRunner::class)
class PicsJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Robo.backend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun vip() {
        // Only vipStatus is set; tests that open VIP-gated content call this before building the
        // activity.
        UserDataController.currentUser = UserInfo(vipStatus = 1)
    }

    @After
    fun logout() {
        // The static current user would otherwise leak into the next test.
        UserDataController.currentUser = null
    }

    @Test
    fun tutorialTabsChipsPagingAndArticleOpen() {
        // Both preferences are stored before MainAc is built, so its creation reads them.
        SpUtils.putBoolean("privacy_consent_key", true)
        SpUtils.putInt("GENDER", 2)
        val main = Robolectric.buildActivity(MainAc::class.java).setup().get()
        main.mBinding.viewPager.currentItem = 1
        // single() fails if MainAc holds no TutorialFrag or more than one.
        val frag = main.supportFragmentManager.fragments.filterIsInstance<TutorialFrag>().single()
        val tabs = (frag.mBinding.magicIndicator.navigator as CommonNavigator).adapter as ClassifyMIdapter
        val chips = frag.mBinding.recyclerView.adapter as ChildClassifyAdapter
        val articles = frag.getTutorialAdapter()
        // the categories come in, the first tab's first chip loads its articles (no ad stops it)
        assertTrue(Robo.waitFor { articles.data.isNotEmpty() })
        // Expected data: 2 tabs, the first tab's chips lx01 and lx02, and 4 articles for lx01.
        assertEquals(2, tabs.count)
        assertEquals(listOf("lx01", "lx02"), chips.data.map { it.code })
        assertEquals(4, articles.data.size)
        // last page reached: the no-more footer
        assertTrue(articles.hasFooterLayout())

        // the second tab: its chips, and the first chip's articles in place of the old ones
        tabs.onTabClick!!.invoke(1)
        assertEquals(listOf("xq01", "xq02"), chips.data.map { it.code })
        assertTrue(Robo.waitFor { articles.data.size == 3 && articles.data.all { it.id!!.toInt() in 7..9 } })
        // a chip
        Thread.sleep(350)
        chips.selectPosition(1)
        assertTrue(Robo.waitFor { articles.data.size == 3 && articles.data.all { it.id!!.toInt() in 10..12 } })

        // an article opens its page
        articles.getOnItemClickListener()!!.onItemClick(articles, View(main), 0)
        val info = Robo.next(main, TutorialInfoAc::class.java)
        // The article id travels as the TUTORIAL_ID extra; the default -1 makes a missing extra
        // fail.
        assertEquals(articles.data[0].id!!.toInt(), info.intent.getIntExtra("TUTORIAL_ID", -1))
    }

    @Test
    fun classifyListLoadsAndVipOpensArticle() {
        vip()
        // ID picks the category whose articles load; TITLE is shown as the screen's title.
        val ac = Robolectric.buildActivity(TutorialClassifyAc::class.java,
            Intent(app, TutorialClassifyAc::class.java).putExtra("ID", "lx01").putExtra("TITLE", "Chat")).setup().get()
        val list = ac.mBinding.classifyList.adapter as TutorialAdapter
        assertTrue(Robo.waitFor { list.data.size == 4 })
        assertEquals("Chat", ac.mBinding.titleText.text.toString())
        // A RecyclerView creates view holders only after measure and layout, so without these
        // findViewHolderForAdapterPosition returns null.
        ac.mBinding.classifyList.measure(0, 0); ac.mBinding.classifyList.layout(0, 0, 1080, 1920)
        ac.mBinding.classifyList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val info = Robo.next(ac, TutorialInfoAc::class.java)
        assertEquals(list.data[1].id!!.toInt(), info.intent.getIntExtra("TUTORIAL_ID", -1))
    }

    @Test
    fun articleShowsHtmlHeatAndNeighbours() {
        vip()
        val info = Robolectric.buildActivity(TutorialInfoAc::class.java,
            Intent(app, TutorialInfoAc::class.java).putExtra("TUTORIAL_ID", 2)).setup().get()
        // Both must hold: article 2 has loaded and the WebView has been given a URL.
        assertTrue(Robo.waitFor { info.tutorialInfo?.id == 2 && shadowOf(info.mBinding.webView).lastLoadedUrl != null })
        // For a VIP the article's VIP masking stays gone.
        assertEquals(View.GONE, info.mBinding.clTutorialVipMasking.visibility)
        assertEquals(info.tutorialInfo!!.heat.toString(), info.mBinding.heatTv.text.toString())
        // The loaded URL is a file URI, so the generated HTML is read back from disk and checked
        // for an image tag.
        val page = File(Uri.parse(shadowOf(info.mBinding.webView).lastLoadedUrl).path!!).readText()
        assertTrue(page, page.contains("<img"))
        // article 2 sits between 1 and 3 (home order)
        assertTrue(info.mBinding.previousTv.isEnabled && info.mBinding.nextTv.isEnabled)
        // Next moves to article 3, and previous from there returns to 2.
        Robo.tap(info.mBinding.nextTv)
        assertTrue(Robo.waitFor { info.tutorialInfo?.id == 3 })
        Robo.tap(info.mBinding.previousTv)
        assertTrue(Robo.waitFor { info.tutorialInfo?.id == 2 })
    }

    @Test
    fun emojiPacksPageIntoPackAndImage() {
        val list = Robolectric.buildActivity(EmoticonListAc::class.java,
            Intent(app, EmoticonListAc::class.java).putExtra("firstId", 5)).setup().get()
        val packs = list.mBinding.emoticonList.adapter as EmoticonItemAdapter
        assertTrue(Robo.waitFor { packs.data.size == 10 })
        assertEquals(5, packs.data[0].id)
        // The first page holds 10 packs; the next page adds 2 more, for 12.
        list.loadNextPage()
        assertTrue(Robo.waitFor { packs.data.size == 12 })

        packs.getOnItemClickListener()!!.onItemClick(packs, View(list), 0)
        val pack = Robo.next(list, EmoticonInfoAc::class.java)
        val grid = pack.mBinding.emoticonList.adapter as ImageAdapter
        assertEquals(packs.data[0].title, pack.mBinding.titleText.text.toString())
        // The pack screen's grid shows exactly the clicked pack's imageList, in order.
        assertEquals(packs.data[0].imageList!!.toList(), grid.data)

        grid.getOnItemClickListener()!!.onItemClick(grid, View(pack), 2)
        val image = Robo.next(pack, ImageAc::class.java)
        assertEquals(grid.data[2], image.intent.getStringExtra("imgUrl"))
    }

    @Test
    fun avatarsPageAndDownloadIconSaves() {
        vip()
        // Write permission is granted so saving can go ahead without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val ac = Robolectric.buildActivity(HeadPortraitAc::class.java).setup().get()
        val avatars = ac.mBinding.albumList.adapter as HeadPortraitAdapter
        assertTrue(Robo.waitFor { avatars.data.size == 10 })
        // Loading the next page takes the avatars from 10 to 14.
        ac.observePages()
        assertTrue(Robo.waitFor { avatars.data.size == 14 })

        ac.mBinding.albumList.measure(0, 0); ac.mBinding.albumList.layout(0, 0, 1080, 1920)
        // The download icon on the first item saves the picture and shows SaveSuccessDialog.
        ac.mBinding.albumList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.downloadImage)!!.performClick()
        assertTrue(Robo.waitFor { ShadowDialog.getLatestDialog() is SaveSuccessDialog })

        avatars.getOnItemClickListener()!!.onItemClick(avatars, View(ac), 3)
        val image = Robo.next(ac, ImageAc::class.java)
        assertEquals(avatars.data[3], image.intent.getStringExtra("imgUrl"))
        // The image screen gets the avatar's URL and the couple_avatar string as its title.
        assertEquals(app.getString(R.string.couple_avatar), image.intent.getStringExtra("title"))
    }

    @Test
    fun vipSaveWritesIntoDcimScansAndReports() {
        vip()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val url = "https://home.example/img/avatar2.png"
        val ac = Robolectric.buildActivity(ImageAc::class.java,
            Intent(app, ImageAc::class.java).putExtra("title", "t").putExtra("imgUrl", url)).setup().get()
        Robo.tap(ac.mBinding.tvSaveAlbrm)
        assertTrue(Robo.waitFor { ShadowDialog.getLatestDialog() is SaveSuccessDialog })
        // Saved pictures are expected in a folder named after the app, under the public DCIM
        // directory.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name))
        // single() fails unless exactly one file was written.
        val saved = dir.listFiles().orEmpty().single()
        assertTrue(saved.name.endsWith(".png") && BitmapFactory.decodeFile(saved.path) != null)
        // Exactly the saved file must have been handed to the media scanner.
        assertEquals(setOf(saved.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    fun cropScalesAndSavesPng() {
        val src = File(app.cacheDir, "src.png")
        // A solid 400 by 300 picture is written as PNG to serve as the crop source.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
            .also { b -> src.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val out = File(app.cacheDir, "out.png")
        // The 120 by 90 output keeps the source's 4:3 ratio; RADIUS is passed as 10.
        val ac = Robolectric.buildActivity(CropImgAc::class.java, Intent(app, CropImgAc::class.java)
            .putExtra("URI", Uri.fromFile(src)).putExtra("OUTPUT_PATH", out.absolutePath)
            .putExtra("WIDTH", 120).putExtra("HEIGHT", 90).putExtra("RADIUS", 10)).setup().get()
        val civ = ac.mBinding.clipImage
        assertTrue(Robo.waitFor { civ.drawable != null })
        // The drawable is loaded before the crop view reports itself ready, and saving waits for
        // both.
        assertTrue(Robo.waitFor { civ.isCropReady })
        Robo.tap(ac.mBinding.save)
        assertTrue(Robo.waitFor { ac.isFinishing })
        // The result is RESULT_OK, with OUTPUT_PATH echoing the path that was passed in.
        assertEquals(Activity.RESULT_OK, shadowOf(ac).resultCode)
        assertEquals(out.absolutePath, shadowOf(ac).resultIntent.getStringExtra("OUTPUT_PATH"))
        val png = BitmapFactory.decodeFile(out.absolutePath)
        assertNotNull(png)
        // The written PNG decodes at exactly the requested 120 by 90.
        assertEquals(120 to 90, png.width to png.height)
    }
}
