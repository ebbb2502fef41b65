/*
 * Walks the user through three stages: granting the overlay permission, turning the input method
 * on in system settings, and switching to it. updateState works out the stage from
 * InputMethodHelper.isImeEnabled and FloatPermissionHelper.hasPermission. It then shows the
 * matching llState panel and logs that panel's show event. The first two action buttons set
 * needRefreshOnResume before leaving for a system screen, and onResume uses that flag to recompute
 * the stage once when the user returns.
 */
package com.obbedor.lyzs.ui.InputMethod

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import com.seldeno.lib_base.base.BaseBindingActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.AcSetInputMethodBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.FloatPermissionHelper
import com.obbedor.lyzs.util.HeartAnimObserver
import com.obbedor.lyzs.util.UiUtil
import com.umeng.analytics.MobclickAgent
import helper.ApkFileReader

class SetInputMethodAc : BaseBindingActivity<AcSetInputMethodBinding>(R.layout.ac_set_input_method) {

    /**
     * This flag is set by the two settings buttons and cleared in onResume. Without it, coming
     * back from settings would leave the old panel showing.
     */
    var needRefreshOnResume: Boolean = false
    /**
     * 0 means no stage has been shown yet. Since updateState only produces 1, 2 or 3, its first
     * call always switches panels.
     */
    var currentState: Int = 0
    /**
     * The helper is lazy, so it is only built on the first tap of the overlay button.
     */
    val floatPermissionUtil: FloatPermissionHelper by lazy {
        FloatPermissionHelper()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status-bar height is added so the close button sits 12 dp below the status bar
        // rather than under it.
        mBinding.close.setTopMargin(12.dpToPxInt() + AppUtil.getStatusBarHeight(this))
        mBinding.close.setOnClick {
            onBackPressed()
        }

        UiUtil.setGenderBackground(mBinding.topIv)

        // LinkMovementMethod is needed for the spans in tvState2Content to react to taps. The
        // transparent highlight hides the pressed colour.
        mBinding.tvState2Content.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvState2Content.highlightColor = Color.TRANSPARENT
        val string = getString(2131755401)
        val format = getString(2131755400)
        // The string is placed into the format text, then passed again in the pair list to
        // buildHighlightText with the colour #BD8623.
        val string1 = String.format(format, string)
        mBinding.tvState2Content.text = ApkFileReader.buildHighlightText(
            string1,
            Color.parseColor("#BD8623"),
            arrayListOf(Pair(string, null))
        )


        //------ 悬浮窗权限 ------
        val llEnableHoverPermissions = mBinding.llEnableHoverPermissions
        llEnableHoverPermissions.setOnClick {
            if (AnalyticsUtil.mContext != null) {
                "love_input_xfcauth_page_set_click".logError("EVENT_ID")
                MobclickAgent.onEvent(
                    AnalyticsUtil.mContext,
                    "love_input_xfcauth_page_set_click"
                )
            }

            needRefreshOnResume = true
            floatPermissionUtil.requestPermission()
            SpUtils.putBoolean("key_open_float_permission", true)
        }
        //------ 悬浮窗权限 END ------

        //------ 开启爱你输入法 ------
        val llEnableLoveInputMethod = mBinding.llEnableLoveInputMethod
        llEnableLoveInputMethod.setOnClick {
            if (AnalyticsUtil.mContext != null) {
                "love_input_inputauth_page_set_click".logError("EVENT_ID")
                MobclickAgent.onEvent(
                    AnalyticsUtil.mContext,
                    "love_input_inputauth_page_set_click"
                )
            }

            needRefreshOnResume = true
            val intent = Intent()
            intent.action = Settings.ACTION_INPUT_METHOD_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivity(intent)
        }
        //------ 开启爱你输入法 END ------


        //------ 切换输入法 ------
        val llQuickReplies = mBinding.llQuickReplies
        llQuickReplies.setOnClick {
            if (AnalyticsUtil.mContext != null) {
                "love_input_finishauth_page_switch_click".logError("EVENT_ID")
                MobclickAgent.onEvent(
                    AnalyticsUtil.mContext,
                    "love_input_finishauth_page_switch_click"
                )
            }

            // needRefreshOnResume is not set here, so the panels are not rechecked after the
            // picker is used.
            InputMethodHelper.showImePicker(this)
        }
        //------ 切换输入法 END ------

        updateState()
        lifecycle.addObserver(HeartAnimObserver(llEnableHoverPermissions, this))
        lifecycle.addObserver(HeartAnimObserver(llEnableLoveInputMethod, this))
    }

    fun updateState() {

        val enabled = InputMethodHelper.isImeEnabled(this)
        // Worked cases: an enabled input method gives 3 whatever the overlay permission. Not
        // enabled and no overlay permission gives 1. Not enabled with the permission held gives 2.
        val stateWhenLost = when {
            enabled -> 3
            !FloatPermissionHelper.hasPermission() -> 1
            else -> 2
        }

        // Returning early when the stage is unchanged keeps the show event from being logged again
        // on every refresh.
        if (currentState == stateWhenLost) {
            return
        }
        currentState = stateWhenLost

        // After each branch exactly one of the three panels is visible.
        when (stateWhenLost) {
            1 -> {
                if (AnalyticsUtil.mContext != null) {
                    "love_input_xfcauth_page_show".logError("EVENT_ID")
                    MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_input_xfcauth_page_show")
                }

                mBinding.llState1.showView()
                mBinding.llState2.hideView()
                mBinding.llState3.hideView()
            }
            2 -> {
                if (AnalyticsUtil.mContext != null) {
                    "love_input_inputauth_page_show".logError("EVENT_ID")
                    MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_input_inputauth_page_show")
                }

                mBinding.llState1.hideView()
                mBinding.llState2.showView()
                mBinding.llState3.hideView()
            }
            3 -> {
                if (AnalyticsUtil.mContext != null) {
                    "love_input_finishauth_page_show".logError("EVENT_ID")
                    MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_input_finishauth_page_show")
                }

                mBinding.llState1.hideView()
                mBinding.llState2.hideView()
                mBinding.llState3.showView()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (needRefreshOnResume) {
            // The flag is cleared before updateState, so a later resume without a settings visit
            // skips the check.
            needRefreshOnResume = false
            updateState()
        }
    }
}
