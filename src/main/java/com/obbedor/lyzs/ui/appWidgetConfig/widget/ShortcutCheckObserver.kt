/*
 * Lifecycle observer that calls host.dismiss2() when the observed owner reaches ON_DESTROY; it
 * ignores every other event.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ShortcutCheckObserver(private val host: ShortcutCheck) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            host.dismiss2()
        }
    }
}
