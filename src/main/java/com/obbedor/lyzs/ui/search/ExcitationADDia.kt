/*
 * Shows a fixed-width dialog that offers two choices, paying for VIP or watching an incentive ad.
 * Each choice first dismisses the dialog and then runs the callback the caller assigned, if any.
 * The close icon only dismisses. The VIP button's background follows the gender value cached on
 * ApkFileReader.
 */
package com.obbedor.lyzs.ui.search

import android.os.Bundle
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogExcitationAdBinding
import common.ApkFileReader

class ExcitationADDia(context: BaseVMBActivity<*, *>) :
    BaseDialog<DialogExcitationAdBinding>(context, R.layout.dialog_excitation_ad) {

    /**
     * Assign this before the user can tap; while it is null, the VIP button only closes the
     * dialog.
     */
    var payVipCallback: (() -> Unit)? = null
    var excitationAdCallback: (() -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivHeadImg.loadImage(R.mipmap.img_excitation_ad)
        // The gender is cached in memory and read from preferences on first use
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvPayVip.setBackgroundResource(
            if (ApkFileReader.gender == 1) {
                R.drawable.bg_but_over_man
            } else {
                R.drawable.bg_but_over_woman
            }
        )

        mBinding.tvPayVip.setOnClick {
            // Dismissing first means anything the callback opens appears with this dialog already
            // closed.
            dismiss()
            payVipCallback?.invoke()
        }

        mBinding.tvExcitationAd.setOnClick {
            dismiss()
            excitationAdCallback?.invoke()
        }

        mBinding.ivClose.setOnClick {
            dismiss()
        }
    }

    /**
     * A fixed 300 dp, converted to pixels for the current screen density.
     */
    override fun getContentWidth() = DimensionUtil.dpToPxInt(300)
}
