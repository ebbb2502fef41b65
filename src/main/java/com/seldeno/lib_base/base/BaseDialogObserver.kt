/*
 * Ties a BaseDialog to its activity. On ON_DESTROY it dismisses the dialog if it is showing and
 * unregisters itself, and it ignores every other event. The context must be a ComponentActivity,
 * or the cast throws ClassCastException.
 */
package com.seldeno.lib_base.base

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 自定义观察者类，用于观察 Activity 的生命周期
 * @param dialog 要管理的弹窗
 * @param context activity
 */
class BaseDialogObserver(private val context: Context, private val dialog: BaseDialog<ViewDataBinding>) :
    LifecycleEventObserver {
    // 实现观察者方法
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Removal goes through the context's lifecycle, not source, so the observer must have been
        // added to that same activity.
        if (event === Lifecycle.Event.ON_DESTROY) {
            if (dialog.isShowing) {
                //Activity处于销毁状态，则弹窗也一起销毁
                dialog.dismiss()
            }
            //释放弹窗的观察者
            (context as ComponentActivity).lifecycle?.removeObserver(this)
        }
    }
}
