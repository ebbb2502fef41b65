/*
 * Routes a click by kind. Kind 0 steps a BasePrivacyDialog by its stage, and kind 1 dismisses it
 * and runs disagreeAction. Any other kind runs the no-argument lambda held as target.
 */
package com.seldeno.lib_splash.ui

import android.view.View
import com.seldeno.lib_base.ext.lastClickTime
import kotlin.math.abs

class SplashClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as BasePrivacyDialog
                // Stage 1 moves to stage 2 without closing, stage 3 closes and agrees, and any
                // other stage only closes.
                when (dialog.stage) {
                    1 -> dialog.showStage(2)
                    3 -> {
                        dialog.dismiss()
                        dialog.agreeAction?.invoke()
                    }
                    else -> dialog.dismiss()
                }
            }
            1 -> {
                val dialog = target as BasePrivacyDialog
                dialog.dismiss()
                dialog.disagreeAction?.invoke()
            }
            else -> {
                val onClick = target as () -> Unit
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks that come within 300 ms of the last handled one
                if (abs(currentTimeMillis - lastClickTime) > 300L) {
                    onClick()
                    // Ignored clicks don't move lastClickTime, so clicks at 0, 200 and 400 ms run
                    // the first and third, since 400 - 0 > 300.
                    lastClickTime = currentTimeMillis
                }
            }
        }
    }
}
