/*
 * Lifecycle observer that clears the shared loading dialog through dismissLoadingDialog once its
 * owner reaches ON_DESTROY.
 */
package com.seldeno.lib_base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DismissObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismissLoadingDialog()
        }
    }
}
