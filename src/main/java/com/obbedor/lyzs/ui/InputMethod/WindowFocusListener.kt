package com.obbedor.lyzs.ui.InputMethod

import android.view.ViewTreeObserver

class WindowFocusListener(private val activity: InputShowPickerAc) :
    ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Finish the activity once the window regains focus while the flag is set
        if (hasFocus && activity.hasFocusedOnce) {
            // The flag is reset first, so a later focus event cannot finish the activity again.
            activity.hasFocusedOnce = false
            activity.finish()
        }
    }
}
