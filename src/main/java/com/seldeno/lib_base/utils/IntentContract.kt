/*
 * Launches the given Intent unchanged and delivers the result as a pair of the result code and the
 * returned, possibly null, Intent.
 */
package com.seldeno.lib_base.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class IntentContract : ActivityResultContract<Intent, Pair<Int, Intent?>>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
        return resultCode to intent
    }

}
