package com.obbedor.lyzs.util

import android.content.Context
import android.icu.util.ChineseCalendar
import com.seldeno.lib_base.utils.SpUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Screen and date helpers for the screens and the home-screen widgets. Dates are the widgets'
 * stored times (epoch millis) and are compared by calendar day in the device's time zone.
 */
object AppUtil {

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Seconds left as HH:mm:ss; nothing left shows 00:00:00. */
    fun formatCountdown(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** The tip number kept under [key] (type 1 tutorials, 2 speeches), as text. */
    fun getNumberText(type: Int, key: String): String = SpUtils.getInt(key, 0).toString()

    fun getCountString(type: Int, key: String): String = getNumberText(type, key)

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Calendar days from [time] to today: positive once the date has passed (days together, days
     * since), negative while it is still ahead (days to go), 0 on the day itself.
     */
    fun getDayDiff(time: Long): Int =
        Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(time)).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()

    fun getDdaysResult(time: Long): Int = getDayDiff(time)

    fun calcDays(time: Long): Int = getDayDiff(time)

    fun formatDayCount(time: Long): Int = getDayDiff(time)

    fun formatTime(time: Long): Int = getDayDiff(time)

    fun getCountdown(time: Long): Int = getDayDiff(time)

    /** The next birthday (month and day of [time]) on or after today. */
    private fun nextBirthday(time: Long): Calendar {
        val birth = Calendar.getInstance().apply { timeInMillis = time }
        val today = Calendar.getInstance().apply { timeInMillis = startOfDay(System.currentTimeMillis()) }
        val isLeapDay = birth.get(Calendar.MONTH) == Calendar.FEBRUARY && birth.get(Calendar.DAY_OF_MONTH) == 29
        // 29 February falls back to 28 February in other years.
        fun inYear(year: Int) = Calendar.getInstance().apply {
            timeInMillis = startOfDay(time)
            set(Calendar.YEAR, year)
            if (isLeapDay && get(Calendar.MONTH) != Calendar.FEBRUARY) add(Calendar.DAY_OF_MONTH, -1)
        }
        val next = inYear(today.get(Calendar.YEAR))
        return if (next.before(today)) inYear(today.get(Calendar.YEAR) + 1) else next
    }

    /** Days until the next birthday; 0 on the birthday. */
    fun getBirthdayDays(time: Long): Int = -getDayDiff(nextBirthday(time).timeInMillis)

    fun dayCount(time: Long): Int = getBirthdayDays(time)

    /** The age reached at the next birthday, e.g. "18岁". */
    fun getAgeText(time: Long): String {
        val birthYear = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)
        return "${nextBirthday(time).get(Calendar.YEAR) - birthYear}岁"
    }

    /** The birthday's month and day, e.g. "05月20日". */
    fun getMonthText(time: Long): String = SimpleDateFormat("MM月dd日", Locale.getDefault()).format(time)

    /** The date of the next birthday, e.g. "2027-05-20". */
    fun getFooterDateText(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(nextBirthday(time).time)

    private val weekNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** The weekday of the next birthday. */
    fun weekText(time: Long): String = weekNames[nextBirthday(time).get(Calendar.DAY_OF_WEEK) - 1]

    private val lunarMonths = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val lunarDays = arrayOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    )

    /** The Chinese lunar date of [time], e.g. "农历四月初八". */
    fun lunarText(time: Long): String {
        val lunar = ChineseCalendar().apply { timeInMillis = time }
        val leap = if (lunar.get(android.icu.util.Calendar.IS_LEAP_MONTH) == 1) "闰" else ""
        return "农历$leap${lunarMonths[lunar.get(Calendar.MONTH)]}月${lunarDays[lunar.get(Calendar.DAY_OF_MONTH) - 1]}"
    }

    private val zodiacNames = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

    /** The Chinese zodiac animal of the lunar year [time] falls in, e.g. "属龙". */
    fun zodiacText(time: Long): String {
        val lunar = ChineseCalendar().apply { timeInMillis = time }
        // The cycle's year 1 (甲子) is a year of the rat.
        return "属" + zodiacNames[(lunar.get(Calendar.YEAR) - 1) % 12]
    }
}
