/*
 * Shows a fixed-width dialog asking the user to accept the auto-renewal and member service
 * agreements, with both names as tappable links in its text. Confirming runs agreeCallback and
 * then dismisses, while disagreeing only dismisses.
 */
package com.obbedor.lyzs.ui.vip

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_browser.WebActivity
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogAutoAgreementBinding
import textutils.highlightLinks
import java.util.ArrayList

class AutoAgreementDia(
    context: BaseVMBActivity<*, *>,
) : BaseDialog<DialogAutoAgreementBinding>(context, R.layout.dialog_auto_agreement) {


    /**
     * Called only from the confirm button, before dismiss. If it is left null, confirming just
     * closes the dialog.
     */
    var agreeCallback: (() -> Unit)? = null

    private val highColor by lazy { ContextCompat.getColor(context, R.color.main_color) }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvWechatLogin.setOnClick {
            agreeCallback?.invoke()
            dismiss()
        }
        mBinding.tvDisagree.setOnClick {
            dismiss()
        }

        // Without LinkMovementMethod the clickable spans built below get no taps. The transparent
        // highlight stops a tapped link from showing a colored background.
        mBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.titleText.highlightColor = Color.TRANSPARENT

        val serviceName = context.getString(R.string.member_agreement_txt)

        // format fills the tips placeholders with agreementName first and serviceName second.
        val agreementName = context.getString(R.string.auto_renewal_txt)

        // Both agreement names in the tips text become highlighted links to their web pages
        mBinding.titleText.text =
            context.getString(R.string.auto_dialog_tips).format(
                agreementName, serviceName
            ).highlightLinks(
                highColor, ArrayList<Pair<String, (String) -> Unit>>().apply {
                    // Each pair binds a name to the page it opens. The tapped text passed in is
                    // ignored.
                    add(Pair(agreementName, { _: String ->
                        WebActivity.WebLauncher.startAutoRenewal(context)
                    }))
                    add(Pair(serviceName, { _: String ->
                        WebActivity.WebLauncher.startMemberService(context)
                    }))
                }

            )
    }

    /**
     * The width is fixed at 300 dp, converted to pixels for the screen density.
     */
    override fun getContentWidth(): Int {
        return 300.dpToPxInt()

    }
}
