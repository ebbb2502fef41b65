package com.obbedor.lyzs.ui.vip

class MeasureWidthRunnable(private val activity: VipPackageActivity2) : Runnable {
    override fun run() {
        // measuredWidth is 0 before the first layout pass, so this must run after contentLayout
        // has been measured.
        activity.originalWidth = activity.binding.contentLayout.measuredWidth
    }
}
