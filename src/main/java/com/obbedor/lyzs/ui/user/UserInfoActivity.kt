/*
 * Shows the signed-in user's avatar and nickname and offers logout and account cancellation, each
 * behind its own confirmation dialog. Confirming calls the matching UserInfoViewModel method with
 * this activity as context and then finishes the activity straight away, without waiting for that
 * work to end.
 */
package com.obbedor.lyzs.ui.user

import android.graphics.Paint
import android.os.Bundle
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_userdata.login.ConfirmationDialog
import com.bumptech.glide.Glide
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityUserInfoBinding

class UserInfoActivity : BaseVMBActivity<UserInfoViewModel, ActivityUserInfoBinding>(R.layout.activity_user_info) {
    companion object

    /**
     * Built lazily on the first tap, so each dialog is created once and reused for later taps.
     */
    private val logoutDialog by lazy {
        ConfirmationDialog(this).apply {
            message = getString(R.string.logout_dialog_tip)
            onConfirm = {
                viewModel.logout(this@UserInfoActivity)
                this@UserInfoActivity.finish()
            }
        }
    }
    private val cancellationDialog by lazy {
        ConfirmationDialog(this).apply {
            message = getString(R.string.cancellation_account_dialog_tip)
            onConfirm = {
                viewModel.deleteUser(this@UserInfoActivity)
                this@UserInfoActivity.finish()
            }
        }
    }

    override fun isStatusBarDarkFont(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

        // Assigning flags replaces every flag the paint had, so anti-aliasing has to be switched
        // back on after the underline is set.
        mBinding.cancellationAccount.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG // 设置下划线
            isAntiAlias = true // 抗锯齿
        }
        mBinding.titleLayout.binding.titleText.paint.apply {
            isFakeBoldText = true // 加粗
        }
        mBinding.logout.setOnClick {
            logoutDialog.show()
        }
        mBinding.cancellationAccount.setOnClick {
            cancellationDialog.show()
        }

        // getCurrentUser may load the user from stored preferences when none is cached; with no
        // user at all, the avatar and nickname views are left untouched.
        if (viewModel.getCurrentUser() != null) {
            Glide.with(this)
                .load(viewModel.getCurrentUser()!!.profilePhoto)
                .placeholder(com.seldeno.lib_base.R.drawable.ic_default_img)
                .circleCrop()
                .into(mBinding.userHeadImage)
            mBinding.idText.text = viewModel.getCurrentUser()!!.nickname
        }
    }
}
