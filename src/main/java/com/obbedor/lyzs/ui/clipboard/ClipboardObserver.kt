/*
 * Refreshes one of three kinds of owner when the observed value changes, chosen by type. A
 * FeedbackActivity hides its new-message marker, a ClipboardDia refreshes its buttons, and any
 * other type treats the owner as a LevitateSceneView.
 */
package com.obbedor.lyzs.ui.clipboard

import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.obbedor.lyzs.ui.feedback.FeedbackActivity
import com.obbedor.lyzs.ui.levitate.LevitateSceneView

// type selects which kind of owner this observer refreshes
class ClipboardObserver(val owner: KeyEvent.Callback, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            TYPE_FEEDBACK -> {
                val feedbackActivity = owner as FeedbackActivity
                feedbackActivity.setNewMessageVisible(false)
            }
            TYPE_CLIPBOARD_DIALOG -> {
                val dialog = owner as ClipboardDia
                dialog.refreshButtons()
            }
            else -> {
                val levitateSceneView = owner as LevitateSceneView
                // The value is read as an id. When it is null or differs from this view's
                // hashCode, the view restores its selection.
                val levitateId = value as Int?
                val curId = levitateSceneView.hashCode()
                if (levitateId == null || levitateId != curId) {
                    levitateSceneView.restoreSelection()
                }
            }
        }
    }

    companion object {
        const val TYPE_CLIPBOARD_DIALOG = 0
        const val TYPE_FEEDBACK = 1
    }
}
