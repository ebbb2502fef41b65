/*
 * Handles touches on the floating window. Down and move events go to the view's touchAction. On
 * up, a short press that stayed within touch slop counts as a tap and runs action; any other up
 * event is also passed to touchAction.
 */
package com.obbedor.lyzs.ui.levitate

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref

class LevitateTouchListener(
    private val view : LevitateWindowView,
    private val lastDown : Ref.LongRef,
    private val action : () -> Unit
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v : View, event : MotionEvent) =
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.touchAction?.invoke(event)
                // Written into the passed-in reference, so its holder also sees the press time.
                lastDown.element = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                view.touchAction?.invoke(event)
                true
            }

            MotionEvent.ACTION_UP -> {
                val curTime = System.currentTimeMillis()

                // 按下到抬起的时间不超过长按时长且几乎未移动时视为点击
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                // Example: with a 500 ms timeout and a slop of 24 px, a 300 ms press that drifts
                // 10 px is a tap, while a 600 ms press is not.
                if (curTime - lastDown.element <= ViewConfiguration.getLongPressTimeout() &&
                    Math.abs(event.rawX - downX) <= slop && Math.abs(event.rawY - downY) <= slop
                ) {
                    action.invoke()
                } else {
                    view.touchAction?.invoke(event)
                }
                true
            }

            else -> false
        }
}
