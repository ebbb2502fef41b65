/*
 * Shows a loading dialog and, if nothing cancels it within five seconds, replaces it with a tip
 * dialog. show() first clears any earlier run, then posts a delayed task on the window's decor
 * view. dismiss2() removes a pending task and hides both dialogs. A lifecycle observer calls
 * dismiss2() when the activity is destroyed, so no task fires after that, and then unregisters
 * itself.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.seldeno.lib_base.ext.showLoadingDialog

class ShortcutCheck(private val activity: BaseVMBActivity<*, *>) {

    init {
        activity.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss2()
                        activity.lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    fun getActivity(): AppCompatActivity = activity
    private val rootView: View by lazy {
        activity.window.decorView
    }
    /**
     * Built on first use by ShortcutCheckTipProvider; dismiss2() reads isShowing, so it also
     * creates the dialog.
     */
    private val dia by lazy {
        ShortcutCheckTipProvider(this).invoke()
    }

    /**
     * Non-null only while a delayed task is pending; it marks that the loading dialog still has to
     * be dismissed.
     */
    private var loadingTask: Runnable? = null

    fun dismiss2() {
        loadingTask?.let {
            dismissLoadingDialog()
            // Removing the callback stops the tip from appearing after a cancel.
            rootView.removeCallbacks(it)
            loadingTask = null
        }
        if (dia.isShowing) {
            dia.dismiss()
        }
    }


    fun show() {
        // Calling show() again restarts the 5000 ms timer instead of stacking a second task.
        dismiss2()
        showLoadingDialog(activity, "加载中...")
        // When the delay runs out, hide the loading dialog and show the tip dialog
        val task = Runnable {
            // Cleared first, so a later dismiss2() neither dismisses the loading dialog again nor
            // removes a task that has already run.
            loadingTask = null
            dismissLoadingDialog()
            dia.show()
        }
        loadingTask = task
        rootView.postDelayed(task, 5000)
    }
}
