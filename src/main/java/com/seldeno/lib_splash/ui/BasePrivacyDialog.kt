/*
 * A privacy consent dialog that moves through numbered stages chosen with showStage, which
 * rebuilds the title, body text and visible button row for each stage. The first stage offers
 * reject and agree. Rejecting once switches to stage 3. Rejecting again closes the dialog and runs
 * disagreeAction. Stage 2 shows a second row with confirm and exit. Agree and confirm both close
 * the dialog and then run agreeAction. Subclasses supply the handlers for the policy, agreement
 * and SDK-info links in the body text.
 */
package com.seldeno.lib_splash.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_splash.R
import com.seldeno.lib_splash.databinding.DialogPrivacyBinding
import spannable.buildLinkText

abstract class BasePrivacyDialog(context: BaseSplashAc) :
    BaseDialog<DialogPrivacyBinding>(context, R.layout.dialog_privacy) {

    /**
     * Current stage, written only by showStage; the reject listener reads it to decide between
     * showing stage 3 and closing.
     */
    var stage = 0

    /**
     * Resolved from resources on first use, which is the first showStage call.
     */
    private val highColor by lazy {
        ContextCompat.getColor(context, R.color.privacy_high_color)
    }

    /**
     * Both callbacks are optional; when null, the buttons only close the dialog.
     */
    var agreeAction: (() -> Unit)? = null
    var disagreeAction: (() -> Unit)? = null

    override fun initView(bundle: Bundle?) {
        //使链接文字可点击
        mBinding.tvContent.apply {
            // Without a movement method, the clickable spans built by buildLinkText would not
            // receive taps; the transparent highlight stops a coloured background when a link is
            // pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        mBinding.butReject.setOnClickListener {
            // Example: in stage 1 reject calls showStage(3); pressing reject again in stage 3
            // cancels and calls disagreeAction.
            if (stage == 3) {
                cancel()
                disagreeAction?.invoke()
                return@setOnClickListener
            }
            showStage(3)
        }

        mBinding.butAgree.setOnClickListener {
            // The dialog is cancelled before the callback runs, so the callback sees it already
            // closing.
            cancel()
            agreeAction?.invoke()
        }

        mBinding.butConfirm.setOnClickListener {
            cancel()
            agreeAction?.invoke()
        }

        mBinding.butExit.setOnClickListener {
            // Ends the process at once, with neither agreeAction nor disagreeAction invoked.
            System.exit(0)
        }
    }

    fun showStage(stage: Int) {
        this.stage = stage

        val appName = context.getString(R.string.app_name)
        // Only stage 1 gets title1. Stages 2, 3 and any other number get title2, while content1 is
        // used for every stage except 2 and 3.
        val title = if (stage == 1) {
            context.getString(R.string.privacy_dia_title1).format(appName)
        } else {
            context.getString(R.string.privacy_dia_title2).format(appName)
        }
        mBinding.tvTitle.text = title

        val privacyPolicy = context.getString(R.string.privacy_policy)
        val separator = context.getString(R.string.zh_separator)
        val userAgreement = context.getString(R.string.user_agreement)
        val sdkInfoDisc = context.getString(R.string.sdk_information_disc)
        // Copied to a local so the lazy delegate is read once for all three branches.
        val highColor = highColor
        when (stage) {
            2 -> {
                mBinding.butLayout1.hideView()
                mBinding.butLayout2.showView()

                // content2 and content3 take four format arguments, while content1 also takes
                // appName first.
                val content = context.getString(R.string.privacy_dia_content2).run {
                    format(privacyPolicy, separator, userAgreement, sdkInfoDisc)
                }

                mBinding.tvContent.text = buildLinkText(
                    fullText = content,
                    highColor = highColor,
                    links = mutableListOf<Pair<String, ((String) -> Unit)?>>().apply {
                        add(privacyPolicy to { onPrivacyPolicyClick() })
                        // The separator is listed with a null action, unlike the three link texts.
                        add(separator to null)
                        add(userAgreement to { onUserAgreementClick() })
                        add(sdkInfoDisc to { onSdkInfoClick() })
                    }
                )
            }

            3 -> {
                mBinding.butLayout1.showView()
                mBinding.butLayout2.hideView()

                // butLayout1 is shared by stage 3 and the else branch, so each sets the reject
                // label explicitly.
                mBinding.butReject.setText(R.string.temporarily_disagree)

                val content = context.getString(R.string.privacy_dia_content3).run {
                    format(privacyPolicy, separator, userAgreement, sdkInfoDisc)
                }

                mBinding.tvContent.text = buildLinkText(
                    fullText = content,
                    highColor = highColor,
                    links = mutableListOf<Pair<String, ((String) -> Unit)?>>().apply {
                        add(privacyPolicy to { onPrivacyPolicyClick() })
                        add(separator to null)
                        add(userAgreement to { onUserAgreementClick() })
                        add(sdkInfoDisc to { onSdkInfoClick() })
                    }
                )
            }

            else -> {
                mBinding.butLayout1.showView()
                mBinding.butLayout2.hideView()

                mBinding.butReject.setText(R.string.reject)

                val content = context.getString(R.string.privacy_dia_content1).run {
                    format(appName, privacyPolicy, separator, userAgreement, sdkInfoDisc)
                }

                mBinding.tvContent.text = buildLinkText(
                    fullText = content,
                    highColor = highColor,
                    links = mutableListOf<Pair<String, ((String) -> Unit)?>>().apply {
                        add(privacyPolicy to { onPrivacyPolicyClick() })
                        add(separator to null)
                        add(userAgreement to { onUserAgreementClick() })
                        add(sdkInfoDisc to { onSdkInfoClick() })
                    }
                )
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // Changes the status bar only when an activity and window exist; a null window returns
        // early.
        if (activity != null) {
            val window: Window = window ?: return
            // From API 30 the insets controller is used; on API 23 to 29 the legacy flag is OR-ed
            // in to keep existing flags; below 23 nothing changes.
            if (Build.VERSION.SDK_INT >= 30) {
                val controller: WindowInsetsControllerCompat? =
                    ViewCompat.getWindowInsetsController(window.decorView)
                controller?.setAppearanceLightStatusBars(true)
            } else if (Build.VERSION.SDK_INT >= 23) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    final override fun getContentWidth(): Int {
        // Fixed width of 300 dp, converted to pixels.
        return 300.dpToPxInt()
    }

    /**
     * Called from the clickable spans in the body text.
     */
    abstract fun onPrivacyPolicyClick()
    abstract fun onUserAgreementClick()
    abstract fun onSdkInfoClick()
}
