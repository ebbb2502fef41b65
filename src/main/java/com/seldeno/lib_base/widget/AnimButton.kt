/*
 * A FrameLayout that inflates its own content, copies the android:text attribute into the inner
 * text view, and loops a scale pulse. The animator is built once and is tied to attach and detach,
 * so it runs only while the view is in a window.
 */
package com.seldeno.lib_base.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.seldeno.lib_base.R

/**
 * The pay button (view_anim_button): its text over a background image, gently pulsing in size
 * while it is on screen to draw the eye.
 */
class AnimButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val textView: TextView

    /**
     * Each cycle scales from 1 to 1.06 and back over 1200 ms, so the button peaks 6% larger. It
     * repeats until cancelled.
     */
    private val pulse: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.06f, 1f),
        PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.06f, 1f)
    ).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_anim_button, this, true)
        textView = findViewById<TextView>(R.id.tv_btn_txt)!!
        // Reading index 0 below works because the requested attribute array holds only
        // android.R.attr.text.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        textView.text = a.getText(0)
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulse.start()
    }

    override fun onDetachedFromWindow() {
        // Without this cancel, the infinitely repeating animator would keep running after the view
        // leaves the window.
        pulse.cancel()
        super.onDetachedFromWindow()
    }
}
