/*
 * Shows a fixed-width dialog that points the user to the input method set-up screen. The go button
 * logs a click event when analytics is ready, closes the dialog and opens SetInputMethodAc. The
 * close icon only dismisses the dialog.
 */
package com.obbedor.lyzs.ui.InputMethod

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DiaInputMethodGuideBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

class InputMethodGuideDia(context: Context) : BaseDialog<DiaInputMethodGuideBinding>(context, R.layout.dia_input_method_guide) {

    /**
     * Marks the guide as shown by writing INPUT_METHOD_GUIDE_VERSION = 1 every time the dialog
     * starts. The analytics event is sent only when AnalyticsUtil.mContext is set.
     */
    override fun onStart() {
        super.onStart()
        if (AnalyticsUtil.mContext != null) {
            "love_home_input_guide_page_show".logError("EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_home_input_guide_page_show")
        }
        SpUtils.putInt("INPUT_METHOD_GUIDE_VERSION", 1)
    }



    override fun getContentWidth(): Int {
        // The width is 314 dp converted to pixels for the current screen density, so the dialog
        // keeps the same physical width across devices.
        return 314.dpToPxInt()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBg.loadImage(R.mipmap.img_input_method_guide_bg)
        mBinding.tvToInput.setOnClick {
            // This uses the same guard as onStart: without AnalyticsUtil.mContext the click is not
            // logged, but navigation still happens.
            if (AnalyticsUtil.mContext != null) {
                "love_home_input_guide_page_click".logError("EVENT_ID")
                MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_home_input_guide_page_click")
            }
            // The dialog is dismissed before the activity starts, so it is no longer showing when
            // the user comes back.
            dismiss()
            context.startActivity(Intent(context, SetInputMethodAc::class.java))
        }
        mBinding.ivClose.setOnClick {
            dismiss()
        }
    }
}
