/*
 * Closes the given SaveSuccessDialog when run, but only if it is still showing.
 */
package com.obbedor.lyzs.ui.emoticon

/**
 * 延迟关闭弹窗的任务
 */
class DismissDialogTask(private val dialog: SaveSuccessDialog) : Runnable {
    override fun run() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
