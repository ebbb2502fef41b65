/*
 * Dismisses the privacy dialog, then runs agreeAction for kind 0 or disagreeAction for any other
 * kind, skipping null actions.
 */
package com.seldeno.lib_splash.ui

import android.view.View

class PrivacyDialogClickListener(private val dialog: BasePrivacyDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { dialog.dismiss(); dialog.agreeAction?.invoke() }
            else -> { dialog.dismiss(); dialog.disagreeAction?.invoke() }
        }
    }
}
