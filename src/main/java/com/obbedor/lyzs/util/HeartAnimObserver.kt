/*
 * Ties a looping heartbeat animation on a LinearLayout to a lifecycle. The animation starts on
 * ON_START and is cleared on ON_STOP, and HeartAnimEndListener replays it after each run in
 * between.
 */
package com.obbedor.lyzs.util

import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obbedor.lyzs.R

class HeartAnimObserver(
    val view: LinearLayout,
    val activity: AppCompatActivity
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // A fresh animation is loaded on every start, and the listener is given that same
                // instance for its identity check.
                AnimationUtils.loadAnimation(activity, R.anim.heartbeat_animation).also { anim ->
                    anim.setAnimationListener(HeartAnimEndListener(view, anim))
                    view.startAnimation(anim)
                }
            }
            // Clearing detaches the animation, so the listener's identity check fails and the loop
            // stops.
            Lifecycle.Event.ON_STOP -> view.clearAnimation()
            else -> Unit
        }
    }
}
