package com.obbedor.lyzs.ui.vip

import android.view.View

class MeasureWidthRunnable(private val activity: VipPackageActivity2) : Runnable {
    override fun run() {
        // measuredWidth is 0 before the first layout pass, so this must run after the pay row
        // (alipayPayLayout's parent, whose whole width Alipay takes alone) has been measured.
        activity.originalWidth = (activity.mBinding.alipayPayLayout.parent as View).measuredWidth
    }
}
