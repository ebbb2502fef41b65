/*
 * Restarts the view's animation each time it ends, but only while the same animation instance is
 * still attached to the view, which makes it loop.
 */
package com.obbedor.lyzs.util

import android.view.View
import android.view.animation.Animation

class HeartAnimEndListener(
    val view: View,
    val animation: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        view.post { if (view.animation === this.animation) view.startAnimation(this.animation) }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
