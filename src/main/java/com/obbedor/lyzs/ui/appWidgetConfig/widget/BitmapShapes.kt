/*
 * Draws a rounded rectangle into a new ARGB_8888 bitmap of the requested size, optionally filled
 * with one color. A GradientDrawable is set up first, then drawn onto a canvas over that bitmap,
 * with its bounds set to the bitmap's size.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object BitmapShapes {

    @JvmStatic
    fun createRoundedBitmap(
        width: Int,
        radius: Float,
        height: Int,
        color: Int
    ): Bitmap {

        return GradientDrawable().apply {
            // A radius of 0 or less leaves square corners; otherwise all four corners get the same
            // x and y radius, which takes eight values.
            if (radius > 0) {
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
            }
            // A transparent color skips setColor, so the drawable keeps its default fill.
            if (color != Color.TRANSPARENT) {
                setColor(color)
            }
        }.let { drawable: Drawable ->
            if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                // A width or height of 0 means the drawable's intrinsic size is used for that
                // side.
                Bitmap.createBitmap(
                    if (width == 0) drawable.intrinsicWidth else width,
                    if (height == 0) drawable.intrinsicHeight else height, Bitmap.Config.ARGB_8888
                ).also { bitmap ->
                    Canvas(bitmap).apply {
                        // Bounds are taken from the canvas, so a 200x100 bitmap gets bounds
                        // 0,0,200,100 and the shape fills it.
                        drawable.setBounds(
                            0,
                            0,
                            this.width,
                            this.height
                        )
                        drawable.draw(this)
                    }
                }
            }
        }
    }

}
