/*
 * Reads the text of the first clipboard item when run, usually after a view posts it, and resumes
 * the waiting coroutine with that text; an absent clip, zero items or missing text all resume with
 * an empty string.
 */
package com.obbedor.lyzs.ui.levitate

import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ClipboardReader(
    private val view: LevitateWindowView,
    private val continuation: CancellableContinuation<String?>
) : Runnable {

    override fun run() {
        val clipboard =
            view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboard.primaryClip
        val clipText =
            if ((primaryClip?.itemCount ?: 0) > 0) primaryClip?.getItemAt(0)?.text?.toString()
                ?: "" else ""
        continuation.resume(clipText)
    }
}
