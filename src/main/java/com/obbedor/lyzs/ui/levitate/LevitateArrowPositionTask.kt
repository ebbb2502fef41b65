/*
 * Snaps the floating window to the left or right screen edge, applies the position through the
 * window manager, then saves the side and coordinates to preferences.
 */
package com.obbedor.lyzs.ui.levitate

import com.seldeno.lib_base.utils.SpUtils

class LevitateArrowPositionTask(
    private val arrowLeft : Boolean
) : Runnable {

    override fun run() {
        LevitateWindowHelper.layoutParams?.apply {
            // Right side example: screenWidth 1080 and a view 200 wide give x 880; a missing view
            // counts as width 0.
            this.x = if (arrowLeft) 0
            else LevitateWindowHelper.screenWidth - (LevitateWindowHelper.windowView?.measuredWidth
                ?: 0)
            LevitateWindowHelper.windowManager.updateViewLayout(
                LevitateWindowHelper.windowView,
                this
            )
            LevitateWindowHelper.windowView?.setPanelGravity(false)
            val finalX = this.x
            val finalY = this.y
            SpUtils.putBoolean("LEVITATE_ARROW_LEFT", arrowLeft)
            SpUtils.putInt("LEVITATE_ARROW_X", finalX)
            SpUtils.putInt("LEVITATE_ARROW_Y", finalY)
        }
    }
}
