/*
 * Handles the reply to a feedback submission. The loading dialog is dismissed first in every case.
 * On failure an error toast is shown. On success both input fields are emptied, the activity is
 * finished and a success toast follows.
 */
package com.obbedor.lyzs.ui.feedback

import android.widget.Toast
import com.seldeno.lib_base.ext.dismissLoadingDialog
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityFeedbackBinding
import app.content.model.CommonResponse
import kotlinx.coroutines.flow.FlowCollector
import util.JsonUtils

/**
 * A result marked successful clears the form and closes it; any other keeps the user's text.
 */
class FeedbackFormCollector(
    private val activity: FeedbackActivity
) : FlowCollector<CommonResponse> {

    override suspend fun emit(result: CommonResponse) {
        dismissLoadingDialog()
        if (!JsonUtils.isTrue(result.success)) {
            Toast.makeText(activity.applicationContext, R.string.toast_request_error, Toast.LENGTH_SHORT).show()
            return
        }

        val viewDataBinding = activity.mBinding
        (viewDataBinding as ActivityFeedbackBinding).apply {
            content.setText("")
            phoneNumber.setText("")
        }
        activity.finish()

        // Both toasts use the application context, so the success toast can still appear after the
        // activity has finished.
        val msg = activity.getString(R.string.submit_success)
        Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

}
