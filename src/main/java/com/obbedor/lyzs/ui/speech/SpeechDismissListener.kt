/*
 * When the dialog is dismissed, the fragment's host activity is passed to ClipboardChecker only if
 * it is an AppCompatActivity; any other host is skipped silently.
 */
package com.obbedor.lyzs.ui.speech

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.obbedor.lyzs.ui.clipboard.ClipboardChecker

/**
 * Checks the clipboard when the dialog is dismissed.
 */
class SpeechDismissListener(
    private val frag: SpeechFrag
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // requireActivity throws IllegalStateException if the fragment is already detached.
        frag.run {
            (requireActivity() as? AppCompatActivity)?.run {
                ClipboardChecker.checkClipboard(this)
            }
        }
    }
}
