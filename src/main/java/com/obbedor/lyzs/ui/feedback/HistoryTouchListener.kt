/*
 * Calls the activity's scrollToBottom(300L) when a touch ends while the history list can no longer
 * scroll down.
 */
package com.obbedor.lyzs.ui.feedback

import android.view.MotionEvent
import android.view.View
import com.obbedor.lyzs.databinding.ActivityFeedbackHistoryBinding

class HistoryTouchListener (
    private val activity: FeedbackHistoryActivity,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Finger lifted while the list can no longer scroll down
        if (event.action == MotionEvent.ACTION_UP && !(activity.mBinding as ActivityFeedbackHistoryBinding).historyList.canScrollVertically(1)) {
            activity.scrollToBottom(300L)
        }
        // Returning false leaves the event to the list's own scroll handling.
        return false
    }
}
