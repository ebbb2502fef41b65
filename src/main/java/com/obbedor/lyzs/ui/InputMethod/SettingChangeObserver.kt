/*
 * Lifecycle observer that throws NullPointerException on every ON_RESUME and ON_PAUSE event and
 * ignores all other events.
 */
package com.obbedor.lyzs.ui.InputMethod

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SettingChangeObserver : LifecycleEventObserver {


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any owner that registers this observer hits the exception at its first resume.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                throw NullPointerException()
            }
            Lifecycle.Event.ON_PAUSE -> {
                throw NullPointerException()
            }
            else -> {

            }
        }
    }

}
