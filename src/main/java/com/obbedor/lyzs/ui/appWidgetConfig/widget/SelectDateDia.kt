/*
 * Shows a bottom date dialog with three wheel pickers and reports the chosen local midnight as
 * epoch milliseconds through onDateSelected; dayPicker lists years, monthPicker months and
 * yearPicker days. Mode 1 stops at today, so no later year, month or day is offered, while mode 2
 * spans 1970 to 2100; any other mode dismisses at once. A year change rebuilds the months, and
 * that rebuilds the days, each step posted so it reads the pickers after the previous list is set.
 * A preset from setSelectTimeInMillis moves down the same chain: onDialogStart scrolls to the
 * year, updateMonths to the month, and updateDays to the day before clearing the preset.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogSelectDateBinding
import config.UserConfig
import java.util.Calendar

class SelectDateDia(context: Context, private val mode: Int) :
    BaseDialog<DialogSelectDateBinding>(context, 2131427427) {
    /**
     * Receives midnight of the chosen date in the default time zone, as epoch milliseconds; if it
     * is null, confirming only closes the dialog.
     */
    var onDateSelected: ((timeMillis: Long) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Today's date, read once when the dialog is built; mode 1 uses it as the upper bound for
     * every picker.
     */
    private val currentYear: Int
    private val currentMonth: Int
    private val currentDay: Int

    init {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        currentYear = cal.get(Calendar.YEAR)
        currentMonth = cal.get(Calendar.MONTH) + 1 // 1-12
        currentDay = cal.get(Calendar.DAY_OF_MONTH)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // the gender is read from preferences once and then kept
            if (UserConfig.gender == 0) {
                UserConfig.gender = SpUtils.getInt("GENDER", 0)
            }
            confirm.setBackgroundResource(if (UserConfig.gender == 1) 2131165313 else 2131165314)
            if (UserConfig.gender == 0) {
                UserConfig.gender = SpUtils.getInt("GENDER", 0)
            }
            // Gender 1 gives R.color.color_ffa726 as the selected text color of all three pickers.
            // Every other value, including 0 when nothing is stored, gives R.color.color_0097F6.
            val color = ContextCompat.getColor(
                context, if (UserConfig.gender == 1) {
                    R.color.color_ffa726
                } else {
                    R.color.color_0097F6
                }
            )
            dayPicker.setSelectTextColor(color)
            monthPicker.setSelectTextColor(color)
            yearPicker.setSelectTextColor(color)
            // 设置点击事件
            cancel.setOnClick {
                dismiss()
            }

            confirm.setOnClick {
                dismiss()
                // 转换为时间戳并回调
                val c = Calendar.getInstance()
                // The year comes from dayPicker, the 1-based month from monthPicker (minus 1
                // because Calendar months start at 0) and the day from yearPicker. For example,
                // 2023, 3 and 15 become set(2023, 2, 15, 0, 0, 0), which is midnight on 15 March.
                c.set(
                    dayPicker.getCenterItem()?.second ?: 0,
                    (monthPicker.getCenterItem()?.second ?: 1) - 1,
                    yearPicker.getCenterItem()?.second ?: 0,
                    0, 0, 0
                )
                // getInstance carries the current milliseconds and set leaves them untouched, so
                // they are cleared to land exactly on midnight.
                c.set(Calendar.MILLISECOND, 0)

                onDateSelected?.invoke(c.timeInMillis)
            }

            // Only the year list is set here; the month and day lists are built later from the
            // centered year.
            when (mode) {
                1 -> dayPicker.setTextList(yearsToNow)
                2 -> dayPicker.setTextList(allYears)
                else -> dismiss()
            }
            if (mode == 1 || mode == 2) {
                // Posted so the first month list is built after the year list set above has been
                // applied.
                dayPicker.post {
                    updateMonths()
                }
            }
            // Scrolling the year rebuilds the months, and through them the days; scrolling the
            // month rebuilds only the days.
            dayPicker.setPositionChange { updateMonths() }
            monthPicker.setPositionChange { updateDays() }

        }
    }

    /**
     * A negative value means no preset date. updateDays clears it once the day is placed, so later
     * rebuilds leave the user's scrolling alone. A time before 1970 is negative, so it also counts
     * as no preset.
     */
    private var pendingTimeMillis: Long = -1L

    /** The date the pickers open on; without it they open at the first year, 1970. */
    fun setSelectTimeInMillis(timeMillis: Long) {
        pendingTimeMillis = timeMillis
        targetCalendar.timeInMillis = timeMillis
    }

    /**
     * Label and value pairs such as "1999年" to 1999; the picker hands the int back through
     * getCenterItem().second.
     */
    val allYears by lazy {
        (1970..2100).map { "${it}年" to it }
    }
    /**
     * Mode 1 years end at the current year, so a future year cannot be picked.
     */
    val yearsToNow by lazy {
        (1970..currentYear).map { "${it}年" to it }
    }

    /**
     * Keyed by the number of months, because every list is 1..n and one entry can serve every year
     * with the same count.
     */
    private val monthItemsCache by lazy {
        LinkedHashMap<Int, List<Pair<String, Int>>>()
    }
    /**
     * Uses the same scheme for days, keyed by month length or, in mode 1, by today's day.
     */
    private val dayItemsCache by lazy {
        LinkedHashMap<Int, List<Pair<String, Int>>>()
    }
    private val targetCalendar by lazy {
        Calendar.getInstance()
    }

    private fun updateMonths() {
        mBinding.apply {
            when (mode) {
                1 -> {
                    val year = dayPicker.getCenterItem()?.second ?: 0
                    // In the current year, only months up to today's are offered; in May, for
                    // example, that is 1 to 5.
                    val maxMonth = if (year == currentYear) {
                        currentMonth
                    } else {
                        val c = Calendar.getInstance()
                        c.set(Calendar.YEAR, year)
                        // For the Gregorian calendar getActualMaximum(MONTH) is 11, so every other
                        // year gets all 12 months.
                        c.getActualMaximum(Calendar.MONTH) + 1
                    }

                    val items = monthItemsCache.getOrPut(maxMonth) {
                        (1..maxMonth).map {
                            String.format("%02d", it) + "月" to it
                        }
                    }
                    // Lists of the same size are identical, so the list is replaced only when the
                    // count changes; otherwise the picker keeps its position.
                    if (items.size != monthPicker.getDataCount()) {
                        monthPicker.setTextList(items)
                    }

                    // While a preset is pending, this scrolls to its month. pendingTimeMillis
                    // stays set so that updateDays can still place the day.
                    if (pendingTimeMillis >= 0) {
                        val month = targetCalendar[Calendar.MONTH] + 1
                        val index = items.indexOfFirst { it.second == month }
                        monthPicker.scrollToPosition(index)
                    }
                }

                2 -> {
                    val year = dayPicker.getCenterItem()?.second ?: 0
                    val c = Calendar.getInstance()
                    c.set(Calendar.YEAR, year)
                    val maxMonth =
                        c.getActualMaximum(Calendar.MONTH) + 1

                    val items =
                        monthItemsCache.getOrPut(maxMonth) {
                            (1..maxMonth).map {
                                String.format("%02d", it) + "月" to it
                            }
                        }

                    if (items.size != monthPicker.getDataCount()) {
                        monthPicker.setTextList(items)
                    }

                    if (pendingTimeMillis >= 0) {
                        val month = targetCalendar[Calendar.MONTH] + 1
                        val index = items.indexOfFirst { it.second == month }
                        monthPicker.scrollToPosition(index)
                    }
                }

                else -> return
            }


            // The days depend on the month now centered, so they are rebuilt after this list
            // change or scroll is applied.
            monthPicker.post {
                updateDays()
            }
        }
    }

    private fun updateDays() {
        mBinding.apply {
            when (mode) {
                1, 2 -> {
                    val year = dayPicker.getCenterItem()?.second ?: 0
                    val month = monthPicker.getCenterItem()?.second ?: -1

                    // The list is cut to today's day only in mode 1, and only for the current year
                    // and month. Otherwise the month's real length is used, for example 29 for
                    // February of a leap year.
                    val maxDay = if (mode == 1 && year == currentYear && month == currentMonth) {
                        currentDay
                    } else {
                        val c = Calendar.getInstance()
                        c.set(Calendar.YEAR, year)
                        // start from the 1st so a shorter month does not roll over into the next one
                        c.set(Calendar.DAY_OF_MONTH, 1)
                        c.set(Calendar.MONTH, month - 1)
                        c.getActualMaximum(Calendar.DAY_OF_MONTH)
                    }

                    val items = dayItemsCache.getOrPut(maxDay) {
                        (1..maxDay).map {
                            String.format("%02d", it) + "日" to it
                        }
                    }

                    // The days live in yearPicker, and its list is replaced only when the count
                    // differs.
                    if (items.size != yearPicker.getDataCount()) {
                        yearPicker.setTextList(items)
                    }

                    if (pendingTimeMillis >= 0) {
                        // Cleared here, so placing the day is the last step that follows the
                        // preset.
                        pendingTimeMillis = -1
                        val day = targetCalendar[Calendar.DAY_OF_MONTH]
                        val index = items.indexOfFirst { it.second == day }
                        yearPicker.scrollToPosition(index)
                    }
                }
            }
        }
    }

    override fun onDialogStart() {
        // Only the year is placed here; updateMonths and updateDays later place the month and day
        // from the same targetCalendar.
        if (pendingTimeMillis >= 0) {
            val year = targetCalendar[Calendar.YEAR]
            val index =
                when (mode) {
                    1 -> {
                        yearsToNow.indexOfFirst { it.second == year }
                    }

                    2 -> {
                        allYears.indexOfFirst { it.second == year }
                    }

                    else -> {
                        return
                    }
                }
            mBinding.dayPicker.scrollToPosition(index)
        }
    }



}
