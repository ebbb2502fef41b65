/*
 * Unregisters the given AddSuccessReceiver from its activity once the observed lifecycle reaches
 * ON_DESTROY, so the receiver does not outlive the activity that registered it.
 */
package com.obbedor.lyzs.ui.appWidget.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AddSuccessObserver(
    private val activity: AppCompatActivity,
    private val receiver: AddSuccessReceiver,
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.unregisterReceiver(receiver)
        }
    }
}
