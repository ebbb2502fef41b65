/*
 * Copies three shared Ref holders into the countdown's minute, second and millis TextViews; each
 * element is read only when run, so values set after the runnable is built are shown.
 */
package com.obbedor.lyzs.ui.vip

import kotlin.jvm.internal.Ref

class UpdateTextRunnable(
    private val activity: VipPackageActivity2,
    private val firstText: Ref.ObjectRef<CharSequence?>,
    private val secondText: Ref.ObjectRef<CharSequence?>,
    private val thirdText: Ref.ObjectRef<CharSequence?>
) : Runnable {
    override fun run() {
        activity.mBinding.tvCountdownMinute.setText(firstText.element)
        activity.mBinding.tvCountdownSecond.setText(secondText.element)
        activity.mBinding.tvCountdownMillis.setText(thirdText.element)
    }
}
