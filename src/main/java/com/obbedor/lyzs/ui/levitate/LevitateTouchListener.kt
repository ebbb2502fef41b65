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

    override fun onTouch(v : View, event : MotionEvent) =
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.touchAction?.invoke(event)
                // Down time is kept in the shared Ref for the tap check on release.
                lastDown.element = System.currentTimeMillis()
                true
            }

            MotionEvent.ACTION_MOVE -> {
                view.touchAction?.invoke(event)
                true
            }

            MotionEvent.ACTION_UP -> {
                val curTime = System.currentTimeMillis()

                // 按下到抬起的时间不超过点击时长时视为点击
                if (curTime - lastDown.element <= ViewConfiguration.getTapTimeout()) {
                    action.invoke()
                } else {
                    view.touchAction?.invoke(event)
                }
                true
            }

            else -> false
        }
}
