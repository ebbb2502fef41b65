/*
 * Exercises the home tab, the speech detail pages, search, trial counting and search history
 * through real activities and the backend. Each test starts logged out, with consent and gender 1
 * stored, the chat switch off, the trial switch on and the cached trial count reset by reflection.
 * vip() logs a code in, makes that user VIP on the backend and logs in again to pick up the VIP
 * state. Taps go through Robo.tap, or for adapter rows that need no view, straight to the item
 * click listener.
 */
package com.obbedor.lyzs.home

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.content.model.SpeechChildInfo
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.ui.emoticon.EmoticonListAc
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.portrait.HeadPortraitAc
import com.obbedor.lyzs.ui.search.ExcitationADDia
import com.obbedor.lyzs.ui.search.SceneResultView
import com.obbedor.lyzs.ui.search.SearchAc
import com.obbedor.lyzs.ui.search.SearchExcitationAD
import com.obbedor.lyzs.ui.search.SearchSpeechAc
import com.obbedor.lyzs.ui.search.SearchSpeechVM
import com.obbedor.lyzs.ui.search.SpeechResultAdapter
import com.obbedor.lyzs.ui.speech.SpeechFrag
import com.obbedor.lyzs.ui.speech.SpeechInfoAc
import com.obbedor.lyzs.ui.tutorial.TutorialClassifyAc
import com.obbedor.lyzs.ui.tutorial.TutorialInfoAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.SearchHistory
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab, the speech pages and search, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Robo.backend()
    }

    @Before
    fun fresh() {
        // the app's one-value holders live in statics: start each test unknown / logged out
        UserDataController.currentUser = null
        // Clears the stored user too, so no earlier login is restored from preferences.
        SpUtils.putObject(null, "KEY_USER_DATA")
        SpUtils.putBoolean("love_aichat_switch", false)
        // tryoutCount caches the trial count; setting it to -1 before each test means the count
        // stored in SpUtils is the one used.
        common.ApkFileReader::class.java.getDeclaredField("tryoutCount").apply { isAccessible = true }.setInt(null, -1)
        SpUtils.putBoolean("privacy_consent_key", true)
        SpUtils.putInt("GENDER", 1)
        SpUtils.putBoolean("love_search_try_switch", true)
    }

    /**
     * The first login creates the user, makeVip changes it on the backend, and the second login
     * brings back vipStatus 1; the assert confirms it.
     */
    private fun vip() = runBlocking {
        UserDataController.login("home-vip")
        Robo.makeVip("home-vip")
        UserDataController.login("home-vip")!!
    }.also { assertEquals(1, it.vipStatus) }

    /**
     * The cache reset has to follow the write, or the earlier cached count would still be used.
     */
    private fun trials(n: Int) {
        SpUtils.putInt("SEARCH_TRYOUT_COUNT", n)
        common.ApkFileReader::class.java.getDeclaredField("tryoutCount").apply { isAccessible = true }.setInt(null, -1)
    }

    /**
     * Waits for the tutorial list, then drops the activities started so far, so started() sees
     * only those the test causes.
     */
    private fun home(): Pair<MainAc, SpeechFrag> {
        val main = Robolectric.buildActivity(MainAc::class.java).setup().get()
        val frag = main.supportFragmentManager.fragments.filterIsInstance<SpeechFrag>().first()
        assertTrue(Robo.waitFor { frag.mBinding.rvTutorial.adapter!!.itemCount > 0 })
        shadowOf(main).clearNextStartedActivities()
        return main to frag
    }

    /**
     * Calls the adapter's click listener directly with a throwaway view, skipping layout and hit
     * testing.
     */
    private fun tap(adapter: BaseQuickAdapter<*, *>, position: Int) =
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(RuntimeEnvironment.getApplication()), position)

    /** A user's tap on the item at [position] of [list], scrolled to first as a user would. */
    private fun tapItem(list: RecyclerView, position: Int) {
        // Scrolled first, because findViewByPosition gives null for a row that isn't laid out.
        list.scrollToPosition(position)
        // 300 ms of looper time for the layout pass.
        Robo.waitFor(300) { false }
        Robo.tap(list.layoutManager!!.findViewByPosition(position)!!)
    }

    /**
     * Like Robo.next but returns the Intent without building the activity, so its extras can be
     * checked.
     */
    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        assertTrue(Robo.waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    /**
     * UNLOCK_TYPE 1 is the VIP search and 2 the trial search, as the other tests use them.
     */
    private fun searchSpeech(type: Int, text: String): SearchSpeechAc {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchSpeechAc::class.java)
            .putExtra("UNLOCK_TYPE", type).putExtra("SEARCH_TXT", text)
        return Robolectric.buildActivity(SearchSpeechAc::class.java, intent).setup().get()
    }

    /**
     * SmartRefreshLayout's load-more listener is private, so it is read by reflection and its
     * onLoadMore called, as a pull-up would.
     */
    private fun loadMore(layout: View) {
        val cls = Class.forName("com.scwang.smart.refresh.layout.SmartRefreshLayout")
        val listener = cls.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(layout)
        Class.forName("com.scwang.smart.refresh.layout.listener.OnLoadMoreListener").methods
            .first { it.name == "onLoadMore" }.invoke(listener, layout)
    }

    @Test
    fun homeTabLoadsAllSectionsRefreshesAndLoadsMore() {
        val (main, frag) = home()
        val b = frag.mBinding
        // All four sections are shown once loaded.
        listOf(b.clClassify, b.illEmoticons, b.illHeadPortrait, b.clTutorialLay).forEach { assertEquals(View.VISIBLE, it.visibility) }
        // Three categories; the first is selected and shows four terms.
        assertEquals(3, b.rvClassifyTab.adapter!!.itemCount)
        assertEquals(4, b.rvClassifyTxt.adapter!!.itemCount) // 聊天开场's terms
        // Selecting the second category replaces the term list.
        tapItem(b.rvClassifyTab, 1)
        assertEquals(3, b.rvClassifyTxt.adapter!!.itemCount) // 约会邀约's terms
        // The first tutorial page holds 10 items.
        assertEquals(10, b.rvTutorial.adapter!!.itemCount)
        assertEquals(10, SpUtils.getInt("SPEECH_TIP_NUMBER", 0)) // terms of all categories, for the tip
        // One more item exists beyond page 1, giving 11.
        frag.requestTutorial() // load-more
        assertTrue(Robo.waitFor { b.rvTutorial.adapter!!.itemCount == 11 })
        // Back to page 1 replaces the list, so it drops to 10.
        frag.requestApi() // pull-to-refresh: page 1 again
        assertTrue(Robo.waitFor { b.rvTutorial.adapter!!.itemCount == 10 })
        Robo.tap(b.searchLay)
        assertEquals(SearchAc::class.java.name, started(main).component!!.className)
    }

    @Test
    fun categoryTermOpensSearchWhichSearchesAtOnce() {
        // Logged in as VIP, so the term leads to a full search.
        vip()
        val (main, frag) = home()
        // The first term of the first category.
        tapItem(frag.mBinding.rvClassifyTxt, 0)
        val search = Robo.next(main, SearchAc::class.java)
        // SearchAc passes the term on to SearchSpeechAc by itself, with no typing.
        val result = started(search)
        assertEquals(SearchSpeechAc::class.java.name, result.component!!.className)
        assertEquals("晚安", result.getStringExtra("SEARCH_TXT"))
        assertEquals(1, result.getIntExtra("UNLOCK_TYPE", 0))
    }

    @Test
    fun speechTabsRouteByVipAndMoreSwitchesTab() {
        val (main, frag) = home()
        // Waits until the first speech tab's code has been stored.
        assertTrue(Robo.waitFor { SpUtils.getString("SPEECH_PROLOGUE_ID") == "kcb" })
        val tabs = frag.mBinding.rvSpeechTab
        // Not VIP: tab 0 leads to the VIP page.
        tapItem(tabs, 0)
        assertEquals(VipPackageActivity2::class.java.name, started(main).component!!.className)
        tapItem(tabs, 1)
        started(main).let {
            assertEquals(TutorialClassifyAc::class.java.name, it.component!!.className)
            assertEquals("相亲妙招", it.getStringExtra("TITLE"))
            assertEquals("xq01", it.getStringExtra("ID"))
        }
        // Tab 4 opens the emoticon list at firstId 1; 0 would mean the extra is missing.
        tapItem(tabs, 4)
        started(main).let {
            assertEquals(EmoticonListAc::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("firstId", 0))
        }
        tapItem(tabs, 5)
        assertEquals(HeadPortraitAc::class.java.name, started(main).component!!.className)
        // Tutorial row 0 opens its page.
        tap(frag.mBinding.rvTutorial.adapter as BaseQuickAdapter<*, *>, 0)
        assertEquals(TutorialInfoAc::class.java.name, started(main).component!!.className)
        // 350 ms of real time, past the 300 ms click guard, because performClick doesn't clear
        // lastClickTime as Robo.tap does.
        Thread.sleep(350)
        frag.mBinding.tvTutorialMore.performClick()
        assertTrue(Robo.waitFor { main.mBinding.viewPager.currentItem == 1 })

        tapItem(main.mBinding.recyclerView, 0) // back to the home tab
        assertTrue(Robo.waitFor { main.mBinding.viewPager.currentItem == 0 })
        // Now VIP: tabs 0, 2 and 3 open SpeechInfoAc with their codes.
        vip()
        for ((tab, code) in listOf(0 to "kcb", 2 to "twqh", 3 to "pyqwa")) {
            tapItem(tabs, tab)
            started(main).let {
                assertEquals(SpeechInfoAc::class.java.name, it.component!!.className)
                assertEquals(code, it.getStringExtra("CODE"))
            }
        }
    }

    @Test
    fun speechInfoPagesAndCopiesALine() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SpeechInfoAc::class.java).putExtra("CODE", "kcb")
        val info = Robolectric.buildActivity(SpeechInfoAc::class.java, intent).setup().get()
        val lines = info.mBinding.speechInfoView.adapter as BaseQuickAdapter<*, *>
        // The content of the first line on the current page, or null while the list is empty.
        fun first() = (lines.data.firstOrNull() as SpeechChildInfo?)?.content
        // Three lines per page.
        assertTrue(Robo.waitFor { lines.itemCount == 3 })
        assertEquals("开场白", info.mBinding.contentText.text.toString()) // the category's name, not its code
        // On the first page only next is enabled.
        assertTrue(!info.mBinding.previousTv.isEnabled && info.mBinding.nextTv.isEnabled)
        Robo.tap(info.mBinding.nextTv)
        assertTrue(Robo.waitFor { first() == "早安，今天的天气和你一样好。" })
        assertTrue(info.mBinding.previousTv.isEnabled)
        Robo.tap(info.mBinding.previousTv)
        assertTrue(Robo.waitFor { first() == "你好呀，看到你也喜欢看电影，最近有什么推荐吗？" })
        // Tapping a line copies its text to the clipboard.
        tap(lines, 0)
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("你好呀，看到你也喜欢看电影，最近有什么推荐吗？", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun searchShowsHotTermsHistoryAndTrialsLeft() {
        trials(3)
        // History is stored as a list object, newest first.
        SpUtils.putObject(mutableListOf("早安", "加班"), "SPEECH_SEARCH_LIST")
        val search = Robolectric.buildActivity(SearchAc::class.java).setup().get()
        val b = search.mBinding
        // Both lists have to be loaded: hot terms from the backend, history from preferences.
        assertTrue(Robo.waitFor { b.hotRv.adapter!!.itemCount > 0 && b.historyRv.visibility == View.VISIBLE })
        assertTrue(Robo.texts(b.hotRv).contains("晚安"))
        assertEquals(listOf("早安", "加班"), Robo.texts(b.historyRv))
        assertEquals(View.VISIBLE, b.tryoutLay.visibility)
        // The trials-left label shows the count.
        assertTrue(b.tryoutNumTv.text.contains("3"))
        tapItem(b.hotRv, 0) // a trial search of the hot term
        started(search).let {
            assertEquals(SearchSpeechAc::class.java.name, it.component!!.className)
            assertEquals("晚安", it.getStringExtra("SEARCH_TXT"))
            assertEquals(2, it.getIntExtra("UNLOCK_TYPE", 0))
        }
        // The second history row.
        tapItem(b.historyRv, 1)
        assertEquals("加班", started(search).getStringExtra("SEARCH_TXT"))
        // Clearing history stores an empty list.
        Robo.tap(b.historyClean)
        assertTrue(Robo.waitFor { (SpUtils.getObject(List::class.java, "SPEECH_SEARCH_LIST") as List<*>).isEmpty() })
    }

    @Test
    fun searchSpeechPagesForVipAndLocksRowsForATrial() {
        vip()
        val ac = searchSpeech(1, "你")
        val rows = ac.mBinding.recyclerView.adapter as SpeechResultAdapter
        // The first page holds 10 results.
        assertTrue(Robo.waitFor { rows.data.size == 10 })
        loadMore(ac.mBinding.refreshLayout)
        // The next page adds 2 more.
        assertTrue(Robo.waitFor { rows.data.size == 12 })
        // The searched term went to the head of the history.
        assertEquals("你", (SpUtils.getObject(List::class.java, "SPEECH_SEARCH_LIST") as List<*>)[0])

        // Logged out locally, without a backend call.
        UserDataController.currentUser = null
        trials(3)
        val trial = searchSpeech(2, "你")
        val locked = trial.mBinding.recyclerView.adapter as SpeechResultAdapter
        assertTrue(Robo.waitFor { locked.data.isNotEmpty() })
        // In the trial result the first three rows have type 1 and the last two type 0; tapping
        // row 3, a type-0 row, leads to the VIP page.
        assertEquals(listOf(1, 1, 1, 0, 0), locked.data.map { it.type })
        // The trial search used one of the three.
        assertEquals(2, SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1))
        tap(locked, 3)
        assertEquals(VipPackageActivity2::class.java.name, started(trial).component!!.className)
    }

    @Test
    fun aiReplyHeadsTheResultsWhenTheSwitchIsOn() {
        vip()
        SpUtils.putBoolean("love_aichat_switch", true)
        // Gender 1, set straight on the holder, for the AI request.
        common.ApkFileReader.gender = 1
        SpUtils.putInt("SCENE_SELECT_ID", 3) // the chosen scene: Comfort
        val ac = searchSpeech(1, "你")
        val rows = ac.mBinding.recyclerView.adapter as SpeechResultAdapter
        // The AI reply sits in the adapter's header, in a SceneResultView.
        val head = rows.headerLayout!!.getChildAt(0) as SceneResultView
        val reply = head.findViewById<TextView>(com.obbedor.lyzs.R.id.tv_copy)!!
        // The reply quotes the searched term.
        assertTrue(Robo.waitFor { reply.isShown && "“你”" in reply.text })
        assertTrue(reply.text.startsWith("【安慰】")) // the reply follows the chosen scene
        // The ordinary results still load beneath it.
        assertTrue(Robo.waitFor { rows.data.size == 10 })
    }

    @Test
    fun unlockOrderIsVipThenTrialThenVipPageAndDialog() {
        val search = Robolectric.buildActivity(SearchAc::class.java).setup().get()
        val got = mutableListOf<Int>()
        // Records the unlock type each toVip call grants.
        val helper = SearchExcitationAD(search).apply { listener = { got += it } }

        // Two trials, then VIP, so the first call gives 1 without using a trial.
        trials(2)
        vip()
        helper.toVip()
        UserDataController.currentUser = null
        helper.toVip() // trials left, switch on
        SpUtils.putBoolean("love_search_try_switch", false)
        helper.toVip() // switch off: no trial
        // Only the VIP and trial calls gave a value; the switch-off call fell through.
        assertEquals(listOf(1, 2), got)
        SpUtils.putBoolean("love_search_try_switch", true)
        trials(0)
        helper.toVip() // none left
        // With no trials left nothing more is granted.
        assertEquals(listOf(1, 2), got)

        // each fall-through opened the VIP page; coming back from it offers ExcitationADDia
        val vipPage = started(search)
        assertEquals(VipPackageActivity2::class.java.name, vipPage.component!!.className)
        // Ad switch on, so the dialog can be offered.
        SpUtils.putBoolean("love_all_ad_switch", true)
        // The VIP page returns cancelled, as when the user backs out.
        shadowOf(search).receiveResult(vipPage, Activity.RESULT_CANCELED, null)
        assertTrue(Robo.waitFor { ShadowDialog.getLatestDialog() is ExcitationADDia && ShadowDialog.getLatestDialog().isShowing })
    }

    @Test
    fun eachTrialSearchTakesOneAndStopsAtZero() {
        trials(2)
        // The view model is used directly, without an activity.
        val vm = SearchSpeechVM()
        // Resets to a trial search of "你" and collects the whole flow, so its side effects finish
        // before the count is read.
        fun trialSearch() = runBlocking { vm.resetSearch(2, "你"); vm.topicSearch().toList() }
        SpUtils.putBoolean("love_aichat_switch", false)
        // AI off: the topic search takes a trial, 2 down to 1.
        trialSearch()
        assertEquals(1, SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1))
        // with AI on, the AI request is what takes the trial
        SpUtils.putBoolean("love_aichat_switch", true)
        // AI on: the topic search leaves the count at 1.
        trialSearch()
        assertEquals(1, SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1))
        // The AI request takes the last trial.
        runBlocking { vm.searchAi("你", "1").toList() }
        assertEquals(0, SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1))
        // A further AI request with none left; the checks below find the count still at 0.
        runBlocking { vm.searchAi("晚安", "1").toList() }
        SpUtils.putBoolean("love_aichat_switch", false)
        trialSearch()
        assertEquals(0, SpUtils.getInt("SEARCH_TRYOUT_COUNT", -1))
        assertEquals(0, config.SEARCH_TRYOUT_COUNT)
        assertEquals(0, helper.MainHelper.hasSearchSwitch())
    }

    @Test
    fun historyKeepsTenNewestWithoutRepeats() {
        // Twelve terms added, then t5 again.
        runBlocking {
            (1..12).forEach { SearchHistory.addSearchHistory("t$it") }
            SearchHistory.addSearchHistory("t5")
        }
        val list = SpUtils.getObject(List::class.java, "SPEECH_SEARCH_LIST") as List<*>
        // Newest first, t5 moved to the head rather than repeated, and only ten kept, so t1 and t2
        // are gone.
        assertEquals(listOf("t5", "t12", "t11", "t10", "t9", "t8", "t7", "t6", "t4", "t3"), list)
    }
}
