/*
 * Turns short presses into clicks by storing the press time on the layout at ACTION_DOWN and
 * comparing it at ACTION_UP; returning true consumes each event, so ACTION_UP arrives.
 */
package com.obbedor.lyzs.ui.speech

import android.view.MotionEvent
import android.view.View

// Treats a press released within 300 ms as a click on the layout
class SingleTapListener(val layout: ImageListLayout) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> layout.timestamp = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                val min = now - layout.timestamp
                // A press at 1000 ms released at 1250 ms gives 250, a click; 300 or more does
                // nothing.
                if (min < 300) {
                    layout.callOnClick()
                }
            }
        }
        return true
    }
}
