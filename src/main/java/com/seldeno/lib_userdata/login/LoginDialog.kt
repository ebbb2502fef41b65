/*
 * A login dialog gated by a privacy checkbox. If wechatLogin is tapped with the box checked,
 * agreement is recorded with PrivacyDialog and onLoginSuccess runs. If the box is unchecked,
 * refusal is recorded, LoginAgreementDia opens and this dialog closes. When
 * PrivacyDialog.loginConfig.isOpen is false, show() hides the whole layout and reports success
 * straight away.
 */
package com.seldeno.lib_userdata.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_browser.WebActivity
import com.seldeno.lib_userdata.R
import com.seldeno.lib_userdata.databinding.DialogLoginBinding
import privacy.PrivacyDialog
import spanutil.toClickableSpan

class LoginDialog(context: Context) : BaseDialog<DialogLoginBinding>(context, R.layout.dialog_login) {
    var onLoginSuccess: (() -> Unit)? = null

    private val highColor by lazy { ContextCompat.getColor(context, R.color.privacy_high_color) }

    /**
     * onAgree is set to whatever onLoginSuccess holds on first access, which is the first
     * unchecked login tap. Reassigning onLoginSuccess after that does not reach the agreement
     * dialog.
     */
    private val loginAgreementDia by lazy {
        LoginAgreementDia(context).apply {
            onAgree = onLoginSuccess
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val privacyPolicy = context.getString(R.string.privacy_policy)
        val userAgreement = context.getString(R.string.user_agreement)
        mBinding.privacyContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.privacyContent.highlightColor = Color.TRANSPARENT
        // The arguments go in the order privacyPolicy, userAgreement, which is the reverse of
        // LoginAgreementDia's order.
        val spannable = String.format(context.getString(R.string.login_privacy_content), privacyPolicy, userAgreement)
        val action = arrayListOf(
                privacyPolicy to { _: String -> WebActivity.WebLauncher.startPrivacyPolicy(context) },
                userAgreement to { _: String -> WebActivity.WebLauncher.startUserAgreement(context) }
        )
        mBinding.privacyContent.text = spannable.toClickableSpan(highColor, action)


        setOnClick(mBinding.closeBut) {
            dismiss()
        }

        setOnClick(mBinding.wechatLogin) {
            // The checked path returns early, so this dialog stays open and no agreement dialog is
            // created.
            if (mBinding.checkBox.isChecked) {
                PrivacyDialog.getInstance().agree(true)
                onLoginSuccess?.invoke()
                return@setOnClick
            } else {
                PrivacyDialog.getInstance().agree(false)
            }
            // The lazy agreement dialog is built on first use here, then this dialog closes.
            loginAgreementDia.show()
            dismiss()
        }

        mBinding.checkBox.setOnTouchListener(LoginTouchListener())
        // A tap on the parent layout flips the checkbox by hand and notifies PrivacyDialog first.
        setOnClick(mBinding.checkBoxParLay) {
            PrivacyDialog.getInstance().setDurUnClickTime()
            mBinding.checkBox.isChecked = !mBinding.checkBox.isChecked
        }
    }

    override fun onStart() {
        super.onStart()
        // The timer restarts on every dialog start, after the base class has run.
        PrivacyDialog.getInstance().startTime()
    }

    override fun show() {
        super.show()
        // The dialog is still shown with its root hidden, and success fires without any checkbox
        // check.
        if (PrivacyDialog.loginConfig.isOpen.not()) {
            mBinding.clRoot.hideView()
            onLoginSuccess?.invoke()
        }
    }

    override fun onDialogStart() {
        // The box is cleared on every start, so each showing needs a fresh opt-in.
        mBinding.checkBox.isChecked = false
    }

    override fun getContentWidth(): Int {
        return DimensionUtil.dpToPxInt(300)
    }


}
