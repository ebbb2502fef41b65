/*
 * Hides the shared floating window when the observed lifecycle owner reaches ON_DESTROY; all other
 * events are ignored.
 */
package com.obbedor.lyzs.ui.levitate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听生命周期，销毁时隐藏 [LevitateWindowHelper] 的悬浮窗
 */
class LevitateLifecycleObserver : LifecycleEventObserver {

    override fun onStateChanged(source : LifecycleOwner, event : Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LevitateWindowHelper.hide()
        }
    }
}
