/*
 * A dialog that shows the login agreement with tappable user-agreement and privacy-policy links.
 * Tapping tvWechatLogin calls onAgree and then dismisses. Tapping tvDisagree only dismisses. The
 * body text comes from formatting login_agreement_content with the app name and the two titles.
 * The pairs of title and launcher then become highColor clickable spans.
 */
package com.seldeno.lib_userdata.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_browser.WebActivity
import com.seldeno.lib_userdata.R
import com.seldeno.lib_userdata.databinding.DialogLoginAgreementBinding
import spanutil.toClickableSpan

class LoginAgreementDia(context: Context) : BaseDialog<DialogLoginAgreementBinding>(context, R.layout.dialog_login_agreement) {
    var onAgree: (() -> Unit)? = null
    /**
     * Lazy, so the color is looked up only when initView first reads it.
     */
    private val highColor by lazy { ContextCompat.getColor(context, R.color.privacy_high_color) }

    override fun initView(savedInstanceState: Bundle?) {
        setOnClick(mBinding.tvWechatLogin) {
            // onAgree runs before dismiss, so the callback fires while the dialog is still
            // showing.
            onAgree?.invoke()
            dismiss()
        }
        setOnClick(mBinding.tvDisagree) {
            dismiss()
        }
        // LinkMovementMethod lets the clickable spans receive taps. The transparent highlight
        // removes the pressed-link background.
        mBinding.tvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreementContent.highlightColor = Color.TRANSPARENT

        val appName = context.getString(R.string.app_name)

        val privacyPolicy = context.getString(R.string.privacy_policy)
        val userAgreement = context.getString(R.string.user_agreement)
        val content = context.getString(R.string.login_agreement_content)
        // The arguments go in the order appName, userAgreement, privacyPolicy, and the resource's
        // placeholders must match that order.
        val spannable = String.format(content, appName, userAgreement, privacyPolicy)
        // Each pair links a piece of visible text to the page it opens. The lambda's String
        // argument is ignored.
        val action = arrayListOf(
                userAgreement to { _: String -> WebActivity.WebLauncher.startUserAgreement(context) },
                privacyPolicy to { _: String -> WebActivity.WebLauncher.startPrivacyPolicy(context) }
        )
        mBinding.tvAgreementContent.text = spannable.toClickableSpan(highColor, action)
    }

    override fun getContentWidth(): Int {
        return DimensionUtil.dpToPxInt(300)
    }

}
