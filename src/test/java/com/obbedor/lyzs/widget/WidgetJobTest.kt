/*
 * Drives the app's home-screen widgets under Robolectric: it creates widgets through the shadow
 * AppWidgetManager, opens their config screens with the same extras a placed widget sends, picks
 * dates, saves, and reads the drawn RemoteViews back. Shared app state (preferences,
 * WidgetHelper's update time, the pending pin tag, the tap guard and the loading dialog) outlives
 * a test, so the @Before step resets it first. Each flow taps, then idles the main looper so
 * posted work runs. The last tests check the day and birthday counts directly and follow the pin
 * request from save to the new widget.
 */
package com.obbedor.lyzs.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.obbedor.lyzs.R
import com.obbedor.lyzs.Robo
import com.obbedor.lyzs.app.AppConst
import com.obbedor.lyzs.ui.appWidget.Birthday4x2Widget
import com.obbedor.lyzs.ui.appWidget.Countdown2x2Widget
import com.obbedor.lyzs.ui.appWidget.Countdown4x2Widget
import com.obbedor.lyzs.ui.appWidget.Love2x2Widget
import com.obbedor.lyzs.ui.appWidget.Meet2x2Widget
import com.obbedor.lyzs.ui.appWidgetConfig.activity.*
import com.obbedor.lyzs.ui.appWidgetConfig.config.DateWidgetConfig
import com.obbedor.lyzs.ui.appWidgetConfig.widget.SelectDateDia
import com.obbedor.lyzs.ui.appWidgetConfig.widget.ShortcutTipDia
import com.obbedor.lyzs.ui.main.MainAc
import com.obbedor.lyzs.ui.memorialDay.MemorialDayAc
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AppUtil
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.MonthDay
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The home-screen widgets, their config screens, MemorialDayAc and the pin help. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobTest {
    /**
     * Getters, not stored values, so each access reads the application and widget manager
     * Robolectric set up for the running test.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val awm get() = shadowOf(AppWidgetManager.getInstance(ctx))

    @Before
    fun consent() {
        // The "love_passon_switch" preference starts false in every test; tests that need a save
        // to go through or the edit badge to show set it to true themselves.
        SpUtils.putBoolean("privacy_consent_key", true)
        SpUtils.putBoolean("love_passon_switch", false) // SpUtils keeps the first test's preferences
        UserDataController.currentUser = null
        widget.WidgetHelper.lastUpdateTime = 0L
        config.Constants.wantAddWidgetTag = null
        // Halving keeps now minus this value inside Long range, because now minus Long.MIN_VALUE
        // would overflow, while it still lies far enough back that the first tap is never taken
        // for a double tap.
        com.seldeno.lib_base.ext.lastClickTime = Long.MIN_VALUE / 2 // the tap guard's last time, left by an earlier test
        com.seldeno.lib_base.ext.loadingDialog = null // the shared loading dialog, left on an earlier test's screen
    }

    /**
     * Advances the paused main looper by simulated time, so delayed posts up to ms fire without a
     * real wait.
     */
    private fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * The real sleep spaces taps in wall-clock time so the tap guard does not drop a second tap,
     * and the idle then runs what the click posted.
     */
    private fun tap(v: View) { Thread.sleep(350); v.performClick(); idle() }
    /**
     * Midnight in the device zone, so day differences count whole calendar days.
     */
    private fun millis(d: LocalDate) = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * The !! makes a missing view id fail at once instead of comparing against null.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    /** Picks [day] through the screen's DateSelectView and the SelectDateDia it opens. */
    private fun pick(dsv: View, day: LocalDate) {
        tap(dsv)
        val dia = ShadowDialog.getLatestDialog() as SelectDateDia
        // Calls the dialog's result callback directly instead of scrolling its wheels, then
        // dismisses it and idles so the screen redraws.
        dia.onDateSelected!!.invoke(millis(day)); dia.dismiss(); idle()
    }

    /**
     * OPERATE 2 with APP_WIDGET_ID is the pair the settings badge sends (checked later), so this
     * opens the edit screen of an already placed widget.
     */
    private fun <T : Activity> edit(type: Class<T>, id: Int) = Robolectric.buildActivity(type,
        Intent(ctx, type).putExtra("OPERATE", 2).putExtra("APP_WIDGET_ID", id)).setup().get()

    @Test
    fun memorialDayCardsOpenTheirConfigScreensAndTutorial() {
        val m = Robolectric.buildActivity(MemorialDayAc::class.java).setup().get()
        val b = m.mBinding
        listOf(b.clWidget1 to Meet2x2WidgetConfigAc::class.java, b.clWidget2 to Meet4x2WidgetConfigAc::class.java,
            b.clWidget3 to Love2x2WidgetConfigAc::class.java, b.clWidget4 to Love4x2WidgetConfigAc::class.java,
            b.clWidget5 to Birthday2x2WidgetConfigAc::class.java, b.clWidget6 to Birthday4x2WidgetConfigAc::class.java,
            b.clWidget7 to Countdown2x2WidgetConfigAc::class.java, b.clWidget8 to Countdown4x2WidgetConfigAc::class.java,
            b.llTutorial to AddWidgetTutorialAc::class.java
        ).forEach { (card, screen) ->
            tap(card)
            val started = shadowOf(m).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Starting each screen from the exact intent it was launched with proves it accepts
            // that intent without finishing at once.
            assertFalse(Robolectric.buildActivity(screen, started).setup().get().isFinishing)
        }
    }

    @Test
    fun loveEditSavedForVipAndWidgetShowsCountAndDate() {
        SpUtils.putBoolean("love_passon_switch", true)
        val id = awm.createWidget(Love2x2Widget::class.java, R.layout.widget_love_2x2)
        // Registers the id under the provider name; saved configs are then keyed as that name, an
        // underscore and the id.
        widget.WidgetHelper.addWidgetId(id, "Love2x2Widget")
        val ac = edit(Love2x2WidgetConfigAc::class.java, id)
        tap(ac.mBinding.dsvDate)
        val dia = ShadowDialog.getLatestDialog() as SelectDateDia
        // The year wheel opens centred on the current year, not on the zero epoch.
        assertEquals(LocalDate.now().year, dia.mBinding.dayPicker.getCenterItem()?.second) // not 1970
        val day = LocalDate.now().minusDays(10)
        dia.onDateSelected!!.invoke(millis(day)); dia.dismiss(); idle()
        // A date ten days back shows "10" as the count of days since then.
        assertEquals("10", ac.mBinding.tvDay.text.toString())
        assertTrue(Robo.texts(ac.mBinding.dsvDate).contains(day.toString())) // the row shows the date picked
        tap(ac.mBinding.tvSave)
        // Saving and the redraw that follows are waited for, not checked straight after the tap.
        assertTrue(Robo.waitFor { SpUtils.getObject(DateWidgetConfig::class.java, "Love2x2Widget_$id") != null })
        assertTrue(Robo.waitFor { text(awm.getViewFor(id), R.id.tvWidgetCountdown) == "10" })
        assertTrue(Robo.texts(awm.getViewFor(id)).contains(day.toString()))
    }

    @Test
    fun birthdayWidgetShowsDaysDateAgeZodiacAndFooter() {
        SpUtils.putBoolean("love_passon_switch", true)
        val id = awm.createWidget(Birthday4x2Widget::class.java, R.layout.widget_birthday_4x2)
        widget.WidgetHelper.addWidgetId(id, "Birthday4x2Widget")
        val ac = edit(Birthday4x2WidgetConfigAc::class.java, id)
        pick(ac.mBinding.dsvDate, LocalDate.of(2000, 6, 1))
        tap(ac.mBinding.tvSave)
        val today = LocalDate.now()
        // Next June 1: with today 2025-07-10, 2025-06-01 is already past, so next is 2026-06-01;
        // on June 1 itself it is today and the count is 0.
        val next = LocalDate.of(today.year, 6, 1).let { if (it < today) it.plusYears(1) else it }
        assertTrue(Robo.waitFor { text(awm.getViewFor(id), R.id.value) == ChronoUnit.DAYS.between(today, next).toString() })
        val v = awm.getViewFor(id)
        assertEquals("2000-06-01", text(v, R.id.text))
        // The age is the one reached at the next birthday, for example 26 when next falls in 2026,
        // followed by the zodiac label expected for a 2000 birth.
        assertEquals("${next.year - 2000}岁 属龙", text(v, R.id.header_age_text))
        assertEquals(next.toString(), text(v, R.id.footer_date_text))
    }

    @Test
    fun countdownWidgetShowsTitleCountLabelAndDate() {
        SpUtils.putBoolean("love_passon_switch", true)
        val id = awm.createWidget(Countdown4x2Widget::class.java, R.layout.widget_countdown_4x2)
        widget.WidgetHelper.addWidgetId(id, "Countdown4x2Widget")
        val ac = edit(Countdown4x2WidgetConfigAc::class.java, id)
        ac.mBinding.etTitle.setText("Trip")
        val day = LocalDate.now().plusDays(5)
        pick(ac.mBinding.dsvDate, day)
        tap(ac.mBinding.tvSave)
        assertTrue(Robo.waitFor { text(awm.getViewFor(id), R.id.title) == "Trip" })
        val v = awm.getViewFor(id)
        assertEquals(listOf("5", ctx.getString(R.string.besides), day.toString()),
            listOf(text(v, R.id.value), text(v, R.id.value_str), text(v, R.id.text)))
    }

    @Test
    fun backFromAnEditedWidgetOpensHomeAndClosesTheScreen() {
        listOf(Meet2x2WidgetConfigAc::class.java, Love2x2WidgetConfigAc::class.java, Love4x2WidgetConfigAc::class.java,
            Birthday2x2WidgetConfigAc::class.java, Countdown4x2WidgetConfigAc::class.java).forEach {
            // Id 7 was never registered, so this covers backing out of an edit screen whose widget
            // has no stored config.
            val ac = edit(it, 7)
            ac.onBackPressed()
            assertEquals(MainAc::class.java.name, shadowOf(ac).nextStartedActivity.component!!.className)
            assertTrue(it.simpleName, ac.isFinishing)
        }
    }

    @Test
    fun meetWidgetSavesOverAnEarlierCopyOfItsBackground() {
        SpUtils.putBoolean("love_passon_switch", true)
        val id = awm.createWidget(Meet2x2Widget::class.java, R.layout.widget_meet_2x2)
        widget.WidgetHelper.addWidgetId(id, "Meet2x2Widget")
        // The temp image holds two bytes and an older copy at the target path holds one, so the
        // file length shows whether saving replaced it.
        val temp = File(AppConst.widgetTempPath, "bg.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2)) }
        val copy = File(AppConst.widgetPath, "bg.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(9)) }
        SpUtils.putObject(DateWidgetConfig(millis(LocalDate.now()), temp.absolutePath, ""), "Meet2x2Widget_$id")
        val ac = edit(Meet2x2WidgetConfigAc::class.java, id)
        tap(ac.mBinding.tvSave)
        assertTrue(Robo.waitFor { SpUtils.getObject(DateWidgetConfig::class.java, "Meet2x2Widget_$id")!!.bgData == copy.absolutePath })
        // Two bytes show the old one-byte copy was overwritten, not kept.
        assertEquals(2L, copy.length())
    }

    @Test
    fun saveRefusedForNonVipOpensVipPage() {
        // No extras means add mode; with the switch left false the save goes to the VIP page and
        // no pin request is recorded.
        val ac = Robolectric.buildActivity(Countdown2x2WidgetConfigAc::class.java).setup().get()
        tap(ac.mBinding.tvSave)
        val next = shadowOf(ac).nextStartedActivity
        assertEquals(VipPackageActivity2::class.java.name, next.component!!.className)
        assertNull(config.Constants.wantAddWidgetTag)
    }

    @Test
    fun providerBadgeLeadsNonVipToVipAndVipToConfigAndUpdateRedraws() {
        val id = awm.createWidget(Love2x2Widget::class.java, R.layout.widget_love_2x2)
        widget.WidgetHelper.addWidgetId(id, "Love2x2Widget")
        SpUtils.putObject(DateWidgetConfig(millis(LocalDate.now().minusDays(3)), "", ""), "Love2x2Widget_$id")
        widget.WidgetHelper.update(ctx); idle()
        // Three days ago in the stored config is drawn as "3" after a forced update.
        assertEquals("3", text(awm.getViewFor(id), R.id.tvWidgetCountdown))
        awm.getViewFor(id).findViewById<View>(R.id.ivWidgetVip)!!.performClick(); idle()
        val vip = shadowOf(ctx).nextStartedActivity
        assertEquals(MainAc::class.java.name, vip.component!!.className)
        // Without the switch, the provider's badge opens MainAc with the NEXT_STEP extra "VIP"
        // instead of the editor.
        assertEquals("VIP", vip.getStringExtra("NEXT_STEP"))

        SpUtils.putBoolean("love_passon_switch", true)
        widget.WidgetHelper.update(ctx); idle()
        awm.getViewFor(id).findViewById<View>(R.id.ivWidgetSet)!!.performClick(); idle()
        val edit = shadowOf(ctx).nextStartedActivity
        assertEquals(Love2x2WidgetConfigAc::class.java.name, edit.component!!.className)
        assertEquals(listOf(2, id), listOf(edit.getIntExtra("OPERATE", 0), edit.getIntExtra("APP_WIDGET_ID", 0)))
    }

    @Test
    fun afterPinRequestLoadingThenHelpThatOpensSettings() {
        SpUtils.putBoolean("love_passon_switch", true)
        val ac = Robolectric.buildActivity(Countdown2x2WidgetConfigAc::class.java).setup().get()
        // Robolectric's launcher answers a pin request at once, so the wait a real launcher leaves is run directly
        ac.dialog.value.show()
        // The loading dialog is the shared one reset in @Before, so this one belongs to this
        // screen.
        assertTrue(com.seldeno.lib_base.ext.loadingDialog!!.isShowing)
        idle(4000)
        // Four seconds in, the help dialog is not shown yet; by five seconds it is.
        assertFalse(ShadowDialog.getLatestDialog() is ShortcutTipDia)
        idle(1000)
        val tip = ShadowDialog.getLatestDialog() as ShortcutTipDia
        assertTrue(tip.isShowing)
        val content = tip.mBinding.tvContent.text as android.text.Spanned
        val phrase = ctx.getString(R.string.desktop_shortcut)
        val at = content.indexOf(phrase)
        // The shortcut phrase inside the help text carries at least one span.
        assertTrue(at >= 0 && content.getSpans(at, at + phrase.length, Any::class.java).isNotEmpty())
        tap(tip.mBinding.tvWechatLogin)
        // The help dialog's button leads to this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(ac).nextStartedActivity.action)
    }

    // Rules

    @Test
    fun dayCountsAcrossYearEndAndLeapDay() {
        val today = LocalDate.now()
        fun diff(d: LocalDate) = AppUtil.getDayDiff(millis(d))
        // Dec 31 of last year lies dayOfYear days back: with today March 5 (day 64) the result is
        // 64.
        assertEquals(today.dayOfYear, diff(LocalDate.of(today.year - 1, 12, 31)))
        // A future date gives a negative count, for example minus the days left until next January
        // 1.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(today.year + 1, 1, 1), today).toInt(), diff(LocalDate.of(today.year + 1, 1, 1)))
        // 2024 is a leap year, so Feb 28 and Mar 1 are two days apart across Feb 29.
        assertEquals(2, diff(LocalDate.of(2024, 2, 28)) - diff(LocalDate.of(2024, 3, 1)))
        for (born in listOf(LocalDate.of(2000, 1, 1), LocalDate.of(2000, 2, 29))) {
            val md = MonthDay.from(born)
            // MonthDay.atYear moves Feb 29 to Feb 28 in a non-leap year, so a leap-day birthday
            // counts down to Feb 28 in those years.
            val next = md.atYear(today.year).let { if (it < today) md.atYear(today.year + 1) else it }
            assertEquals(ChronoUnit.DAYS.between(today, next).toInt(), AppUtil.getBirthdayDays(millis(born)))
        }
    }

    @Test
    fun pinnedWidgetGetsItsConfig() {
        SpUtils.putBoolean("love_passon_switch", true)
        // With pin support on, save makes a pin request rather than opening the VIP page.
        awm.setRequestPinAppWidgetSupported(true)
        val ac = Robolectric.buildActivity(Countdown2x2WidgetConfigAc::class.java).setup().get()
        ac.mBinding.etTitle.setText("Trip")
        tap(ac.mBinding.tvSave)
        // The pending tag marks the config waiting for the widget the launcher is about to place.
        assertTrue(Robo.waitFor { config.Constants.wantAddWidgetTag != null })
        val id = awm.createWidget(Countdown2x2Widget::class.java, R.layout.widget_countdown_2x2)
        idle()
        // Creating the widget uses the tag up: it is cleared, the stored title is drawn and the
        // config screen closes.
        assertNull(config.Constants.wantAddWidgetTag)
        assertEquals("Trip", text(awm.getViewFor(id), R.id.title))
        assertTrue(ac.isFinishing)
        // the pinned widget's edit screen opens on what was stored
        assertEquals("Trip", edit(Countdown2x2WidgetConfigAc::class.java, id).mBinding.etTitle.text.toString())
    }
}
