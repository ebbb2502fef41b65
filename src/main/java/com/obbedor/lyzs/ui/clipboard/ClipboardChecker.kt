/*
 * Keeps one ClipboardHelper per activity and starts its clipboard check. Each call cancels that
 * helper's previous job before launching a new one, so checks for one screen never overlap.
 */
package com.obbedor.lyzs.ui.clipboard

import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.ext.cancelJob
import com.seldeno.lib_base.ext.launchOnMain
import com.seldeno.lib_base.ext.logError

object ClipboardChecker {

    val helpers = arrayListOf<ClipboardHelper>()

    fun checkClipboard(activity: AppCompatActivity) {
        // Index -1 means this activity has no helper yet, so one is created and stored.
        val helper =
            helpers.indexOfFirst { it.activity == activity }.let {
                if (it == -1) {
                    ClipboardHelper(activity).also { helpers.add(it) }
                } else {
                    helpers[it]
                }
            }
        logError(helper.activity.javaClass, "checkClipboardText")
        helper.job.cancelJob()
        helper.job = helper.activity.launchOnMain {
            helper.checkClipboardText()
        }
    }
}
