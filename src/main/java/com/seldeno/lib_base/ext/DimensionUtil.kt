/*
 * Converts dp to pixels using the system display metrics, so the result follows the device
 * density. The Int form truncates: 10 dp at density 2.75 gives 27.5, then 27.
 */
package com.seldeno.lib_base.ext

import android.content.res.Resources
import android.util.TypedValue

/** dp to pixels on the screen's density. */
object DimensionUtil {
    fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    fun dpToPxInt(dp: Int): Int = dpToPx(dp).toInt()
}

fun Int.dpToPx(): Float = DimensionUtil.dpToPx(this)

@JvmName("dpToPxIntExt")
fun Int.dpToPxInt(): Int = DimensionUtil.dpToPxInt(this)

fun dpToPxInt(dp: Int): Int = DimensionUtil.dpToPxInt(dp)
