/*
 * Works as a NestedScrollView that declines to intercept touches landing inside bindView, so that
 * view keeps its own gestures. Touches anywhere else, or any touch while bindView is null, go to
 * the normal scroll interception.
 */
package com.obbedor.lyzs.ui.vip

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

class VipScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    var bindView: View? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val view = bindView
        // For a View, only the null case makes isEmpty true.
        val isEmpty = when (view) {
            null -> true
            is List<*> -> view.isEmpty()
            is Map<*, *> -> view.isEmpty()
            else -> false
        }
        if (!isEmpty) {
            // Raw screen coordinates are used so they can be compared with getLocationOnScreen on
            // the same scale.
            val x = ev.rawX
            val y = ev.rawY
            val point = IntArray(2)
            bindView!!.getLocationOnScreen(point)
            val left = point[0]
            val top = point[1]
            val right = left + bindView!!.width
            // The right and bottom edges are exclusive. A touch exactly at left + width counts as
            // outside the view, so the scroll view may intercept it.
            val bottom = top + bindView!!.height
            // Leave touches inside the bound view to that view
            return if (x >= left && x < right && y >= top && y < bottom) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
