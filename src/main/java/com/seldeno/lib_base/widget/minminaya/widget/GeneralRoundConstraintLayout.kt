/*
 * Reads gr_corner_radius once at construction and installs an outline provider that rounds the
 * view's current bounds by that radius. Clipping to the outline is turned on only for a positive
 * radius, so a missing or zero radius leaves the layout unclipped.
 */
package com.seldeno.lib_base.widget.minminaya.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldeno.lib_base.R

/** A ConstraintLayout clipped to rounded corners of gr_corner_radius. */
class GeneralRoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GeneralRoundConstraintLayout)
        val radius = a.getDimension(R.styleable.GeneralRoundConstraintLayout_gr_corner_radius, 0f)
        a.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Using the view's width and height at the time the outline is built lets the
                // rounding follow later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = radius > 0
    }
}
