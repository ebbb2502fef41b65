/*
 * A save-success dialog that tints its image by the user's gender and closes itself three seconds
 * after it starts. The gender is loaded from SpUtils when it is still 0. Gender 1 shows the image
 * without a tint, and any other value applies a fixed color filter.
 */
package com.obbedor.lyzs.ui.emoticon

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogSaveSuccessBinding
import common.ApkFileReader

/**
 * 保存成功弹窗
 */
class SaveSuccessDialog(context: BaseVMBActivity<*, *>) : BaseDialog<DialogSaveSuccessBinding>(context, R.layout.dialog_save_success) {

    override fun initView(bundle: Bundle?) {

        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        if (ApkFileReader.gender == 1) {

            mBinding.successImage.clearColorFilter()
        } else {

            mBinding.successImage.setColorFilter(
                ContextCompat.getColor(
                    this.context,
                    2131034958
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Each onStart posts a new DismissDialogTask. If the dialog has already been closed, the
        // task leaves it alone.
        mBinding.root.apply {
            //3s 自动关闭
            postDelayed(DismissDialogTask(this@SaveSuccessDialog), 3000L)
        }
    }

    /**
     * 200 dp, converted to pixels for the screen's density.
     */
    override fun getContentWidth(): Int = DimensionUtil.dpToPxInt(200)
}
