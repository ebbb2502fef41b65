/*
 * Drives the ad, analytics, switch and attribution paths against the backend started once for the
 * class, checking what reaches it through BackendStub.received and what lands in SpUtils. Each
 * test starts from cleared preferences with consent given and no user, so a switch set in one test
 * can't leak into the next. Tests that need the SDKs or the analytics service call
 * AppSdkInit.initSdk first. Reports are sent off the main thread, so checks on them go through
 * Robo.waitFor.
 */
package com.obbedor.lyzs.ads

import ad.loader.KsRewardVideoListener
import ad.loader.ToutiaoRewardLoadListener
import analytics.EventRecord
import android.content.Intent
import app.util.DeviceInfo
import com.bytedance.sdk.openadsdk.AdSlot
import com.eldatix.bigdata.clientanaytics.lib.ActiveService
import com.eldatix.bigdata.clientanaytics.lib.AnalyticsAgent
import com.eldatix.bigdata.clientanaytics.lib.AnalyticsManager
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.ui.help.HelpActivity
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.splash.SplashAc
import com.obbedor.lyzs.util.AppSdkInit
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_splash.ui.BaseSplashViewModel
import com.seldeno.lib_userdata.data.UserDataController
import com.zentetix.bidding.bean.AdConfigBaseInfo
import com.zentetix.bidding.net.AdDataController
import crypto.hash
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import storage.EventDatabase
import ttad.TTAdManagerHolder
import vip.UserInfo
import java.net.URLDecoder
import java.util.UUID
import kotlin.jvm.internal.Ref

/** Ads, the app's own analytics, the common switches and attribution, with the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Robo.backend()
    }

    private val app get() = BaseApp.application

    /**
     * Runs before each test, so the ad gates depend only on the switches and user the test itself
     * sets.
     */
    @Before
    fun consent() {
        SpUtils.preferences!!.edit().clear().commit() // SpUtils keeps the first test's preferences
        SpUtils.putBoolean("privacy_consent_key", true)
        UserDataController.currentUser = null
    }

    @After
    fun noUser() {
        // Clears the user again so a VIP set in a test, as in vipUsersAndTheAdSwitchGateAds,
        // doesn't reach later tests.
        UserDataController.currentUser = null
    }

    /**
     * The request bodies the backend has received on path, as strings; the tests search them by
     * substring.
     */
    private fun reports(path: String) = BackendStub.received(path)

    @Test
    fun splashGoesOnWhenTheAdSdkHasNoAd() {
        // The master ad switch; with it off no ad config is asked for, as
        // vipUsersAndTheAdSwitchGateAds shows.
        SpUtils.putBoolean("love_all_ad_switch", true)
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        // config fetched from the ads host and cached; its app id kept for the SDK's next start
        assertTrue(Robo.waitFor { SpUtils.getString("key_appid_10") == "5000001" })
        // The placement's config is cached as an object under its code.
        val cached = SpUtils.getObject(AdConfigBaseInfo::class.java, "love_open_ad_kp_code") as AdConfigBaseInfo?
        assertEquals(101, cached!!.detail!!.id)
        // the CSJ stand-in reports no ad (state 4): that, not the 5 s fallback of state 2, takes
        // the splash on to the main screen
        Robo.next(splash, MainAc::class.java)
        // Read once the move to MainAc has happened, so this is the state that led there.
        assertEquals(4, splash.viewModel.adState.value)
        // The splash finishes itself after starting MainAc.
        assertTrue(Robo.waitFor(2_000) { splash.isFinishing })
    }

    @Test
    fun adConfigIsCachedAndShowsAreReportedAndCounted() = runBlocking {
        SpUtils.putBoolean("love_all_ad_switch", true)
        // Fetches and caches this placement's config; the !! fails the test if none comes back.
        val config = AdDataController.getAdSwitch("love_home_cp_start_code")!!
        assertEquals(20, config.detail!!.resource)
        // The app id is stored under "key_appid_" plus the detail's resource, here 20, as the
        // splash test's resource 10 gives "key_appid_10".
        assertEquals("600000001", SpUtils.getString("key_appid_20"))
        assertNotNull(SpUtils.getObject(AdConfigBaseInfo::class.java, "love_home_cp_start_code"))

        // A type-1 report for this placement; the wait below looks for its placeId 103 and the
        // type in the form body.
        AdDataController.reportAdByDetail(config.detail!!, 1)
        AdDataController.addAdShowCount("love_home_cp_start_code")
        assertTrue(Robo.waitFor { reports("/ads/report").any { "placeId=103" in it && "userActiveType=1" in it } })
        // Show counts are kept per placement under its code plus "_adShowCount".
        assertEquals(1, SpUtils.getInt("love_home_cp_start_code_adShowCount", 0))
    }

    @Test
    fun requestsCarryTheCommonParametersAndAValidSign() = runBlocking {
        SpUtils.putBoolean("love_all_ad_switch", true)
        val detail = AdDataController.getAdSwitch("love_open_ad_kp_code")!!.detail!!
        AdDataController.reportAdByDetail(detail, 2)
        var body = ""
        // The last report of type 2 is captured into body.
        assertTrue(Robo.waitFor { reports("/ads/report").lastOrNull { "userActiveType=2" in it }?.also { body = it } != null })
        // Splits the URL-encoded form into names and decoded values; a value holding "=" keeps
        // everything after the first one.
        val form = body.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        assertEquals("26", form["coid"])
        assertEquals("1.7.6", form["verName"])
        assertEquals(DeviceInfo.getDeviceIdentifier(), form["unionId"])
        val tid = form.getValue("tid")
        // tid is digits, a comma and a 36-character UUID.
        assertTrue(tid.matches(Regex("\\d+,[0-9a-f-]{36}")))
        // The sign is recomputed here: the hash of tid followed by the hash of the signing key
        // string, both through crypto.hash.
        assertEquals((tid + "SIGN_SECRET_PLACEHOLDER".hash()).hash(), form["sign"])
    }

    @Test
    fun switchesAreStoredAndFetchedAtMostHourly() {
        // A view model outside any activity, so only loadData's timing rule is exercised.
        val model = BaseSplashViewModel()
        model.loadData()
        // Fetched values: the chat and all-ad switches on, passon off.
        assertTrue(Robo.waitFor { SpUtils.getBoolean("love_aichat_switch") })
        assertTrue(SpUtils.getBoolean("love_all_ad_switch"))
        assertFalse(SpUtils.getBoolean("love_passon_switch"))

        // within the hour no new request: a value changed here stays
        SpUtils.putBoolean("love_aichat_switch", false)
        // Within an hour of the last fetch loadData sends nothing, so the false written above
        // stays.
        model.loadData()
        // A fixed 2 s wait, since the condition never holds.
        Robo.waitFor(2_000) { false }
        assertFalse(SpUtils.getBoolean("love_aichat_switch"))

        // an hour later they are fetched again
        SpUtils.putLong("KEY_GET_SWITCH_LAST_TIME", System.currentTimeMillis() - 61 * 60 * 1000)
        // The last fetch is now 61 minutes back, past the hour window, so this call fetches again
        // and restores true.
        model.loadData()
        assertTrue(Robo.waitFor { SpUtils.getBoolean("love_aichat_switch") })
    }

    @Test
    fun eventsAreQueuedSentAndResentAfterAFailure() {
        // Starts the SDKs and the analytics path as consent would.
        AppSdkInit.initSdk(app)
        // the register event waits for the attribution answer, then goes to the analytics host
        assertTrue(Robo.waitFor { reports("/analytics/report").any { "\"eventType\":\"5\"" in it } })

        // The local queue where unsent events wait.
        val db = EventDatabase.getInstance(app)
        // The analytics host, kept to put back after the failing upload.
        val host = AnalyticsManager.channel
        val record = EventRecord().apply {
            eventId = UUID.randomUUID().toString(); eventType = "test"; channel = "c"; timestamp = System.currentTimeMillis()
        }
        AnalyticsManager.channel = "http://127.0.0.1:9/" // nothing listens: the upload fails
        // The upload fails, so the record has to stay in pendingRecords.
        AnalyticsAgent.report(app, record)
        assertTrue(Robo.waitFor { db.pendingRecords.any { it.eventId == record.eventId } })
        // Put back before the resend so the tick reaches the backend.
        AnalyticsManager.channel = host

        // the next minute tick resends what is pending, marked as a retry, and clears it
        val service = Robolectric.buildService(ActiveService::class.java).create().get()
        // Delivers the minute tick directly instead of waiting for the system broadcast.
        service.receiver.onReceive(service, Intent(Intent.ACTION_TIME_TICK))
        // Waits up to 75 s of real time for the record to arrive flagged as a retry.
        assertTrue(Robo.waitFor(75_000) { reports("/analytics/report").any { record.eventId in it && "\"retry\":true" in it } })
        // Once resent it leaves the queue.
        assertTrue(Robo.waitFor { db.pendingRecords.none { it.eventId == record.eventId } })
    }

    @Test
    fun crossDaysEventIsSentAtMostHourly() {
        AppSdkInit.initSdk(app)
        // setup() without get(): the page only has to exist.
        Robolectric.buildActivity(HelpActivity::class.java).setup() // a page on the stack
        val service = Robolectric.buildService(ActiveService::class.java).create().get()
        // Mode 0 is MODE_PRIVATE; these are the service's own preferences, where it stamps its
        // last request.
        val sp = service.getSharedPreferences("AGG_ANALYSIS_SP", 0)
        val crossDays = { reports("/analytics/report").count { "\"eventType\":\"cross_days\"" in it } }
        // Counted first, since earlier tests in the class may already have sent cross_days events.
        val before = crossDays()

        // A last request two days back, so the next tick finds both a day boundary crossed and
        // more than an hour gone.
        sp.edit().putLong("sp_service_request_lasttime", System.currentTimeMillis() - 2 * 24 * 3600_000L).commit()
        service.receiver.onReceive(service, Intent(Intent.ACTION_TIME_TICK))
        // sent once: the backfill in the same tick doesn't send it again
        assertTrue(Robo.waitFor(75_000) { crossDays() == before + 1 })
        // Another 2 s and a second count, to catch a late duplicate send.
        Robo.waitFor(2_000) { false }
        assertEquals(before + 1, crossDays())
        // the hour window restarts: the next tick sends nothing
        assertTrue(Robo.waitFor { System.currentTimeMillis() - sp.getLong("sp_service_request_lasttime", 0) < 60_000 })
        service.receiver.onReceive(service, Intent(Intent.ACTION_TIME_TICK))
        Robo.waitFor(2_000) { false }
        assertEquals(before + 1, crossDays())
    }

    @Test
    fun warmStartShowsTheSplashWithOpenType2ThenFinishes() {
        // SDKs started as after consent, before opening the page.
        AppSdkInit.initSdk(app)
        SpUtils.putBoolean("love_all_ad_switch", true)
        SpUtils.putBoolean("love_warm_boot_ad_kp_switch", true)
        // With both switches on, opening a page makes the app start SplashAc.
        val page = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(SplashAc::class.java.name, intent.component!!.className)
        // OPEN_TYPE 2 marks a warm start; -1 would mean the extra is missing.
        assertEquals(2, intent.getIntExtra("OPEN_TYPE", -1))
        // The splash is built from that same intent, so it sees the warm-start type.
        val splash = Robolectric.buildActivity(SplashAc::class.java, intent).setup().get()
        // The warm-start splash finishes without an ad.
        assertTrue(Robo.waitFor { splash.isFinishing })
        assertNull(shadowOf(splash).nextStartedActivity) // no MainAc, no VIP page
    }

    @Test
    fun rewardVideoEndsWithNoReward() {
        // An activity for both ad SDKs to load into.
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // An empty config detail, wrapped in the Ref type the listeners take.
        val detail = Ref.ObjectRef<AdConfigBaseInfo.DetailBean>().apply { element = AdConfigBaseInfo.DetailBean() }
        // Result codes from both listeners, in order of arrival.
        val codes = mutableListOf<Int>()
        // Gets the CSJ manager, initialising the SDK with this app id if it isn't yet.
        TTAdManagerHolder.get("5000001").createAdNative(activity).loadRewardVideoAd(
            AdSlot.Builder().setCodeId("948000001").build(),
            ToutiaoRewardLoadListener({ codes += it }, activity, detail, Ref.BooleanRef())
        )
        // The same request through KsAdSDK's load manager.
        KsAdSDK.getLoadManager()!!.loadRewardVideoAd(
            KsScene.Builder(9000000001L).build(),
            KsRewardVideoListener({ codes += it }, activity, detail, Ref.BooleanRef())
        )
        // 1 s for both loads to fail.
        Robo.waitFor(1_000) { false }
        assertEquals(listOf(2, 2), codes) // failed: no 0 (rewarded)
    }

    @Test
    fun vipUsersAndTheAdSwitchGateAds() {
        AppSdkInit.initSdk(app)
        SpUtils.putBoolean("love_warm_boot_ad_kp_switch", true)
        // ad switch off: no warm-start splash, no config asked
        SpUtils.putBoolean("love_all_ad_switch", false)
        val page = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // Switch off: no splash started.
        assertNull(shadowOf(page).nextStartedActivity)
        // No config comes back, and no app id is stored.
        assertNull(runBlocking { AdDataController.getAdSwitch("love_home_cp_start_code") })
        assertEquals("", SpUtils.getString("key_appid_20"))

        // a VIP user: no warm-start splash, and a launch splash asks no ad config
        SpUtils.putBoolean("love_all_ad_switch", true)
        // vipStatus 1 makes isVip() true.
        UserDataController.currentUser = UserInfo(vipStatus = 1)
        val vipPage = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertNull(shadowOf(vipPage).nextStartedActivity)
        val splash = Robolectric.buildActivity(SplashAc::class.java).setup().get()
        // The splash finishes on its own, with no ad.
        assertTrue(Robo.waitFor { splash.isFinishing })
        // Nothing cached for the launch placement, so no config was fetched.
        assertNull(SpUtils.getObject(AdConfigBaseInfo::class.java, "love_open_ad_kp_code"))
        assertEquals("", SpUtils.getString("key_appid_10"))
    }
}
