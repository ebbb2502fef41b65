/*
 * Tutorial screen showing how to add a widget, themed by the stored gender value. gender is read
 * from SpUtils key "GENDER" while it is still 0; a value of 1 selects the male header, button
 * background and highlight color, and any other value selects the female ones. Each step's text
 * has its key phrases colored with highLightTvContent.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseBindingActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityAddWidgetTutorialBinding
import common.gender
import common.highLightTvContent

class AddWidgetTutorialAc :
    BaseBindingActivity<ActivityAddWidgetTutorialBinding>(R.layout.activity_add_widget_tutorial) {

    override fun initView(savedInstanceState: Bundle?) {
        if (gender == 0) {
            gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.topIv.loadImage(if (gender == 1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg)
        mBinding.iv1.loadImage(2131558576)
        mBinding.iv2.loadImage(2131558577)
        mBinding.iv3.loadImage(2131558578)
        // This check repeats the one above, and SpUtils is read again only if the stored value was
        // also 0.
        if (gender == 0) {
            gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSave.setBackgroundResource(if (gender == 1) R.drawable.bg_but_over_man else R.drawable.bg_but_over_woman)

        // The close button behaves like back navigation.
        mBinding.close.setOnClick {
            onBackPressed()
        }

        val app = getString(R.string.app_name)
        if (gender == 0) {
            gender = SpUtils.getInt("GENDER", 0)
        }
        val textColor = ContextCompat.getColor(this, if (gender == 1) R.color.man_color else R.color.woman_color)
        mBinding.tv1.setText(
            mBinding.tv1.text.toString()
                .highLightTvContent(textColor, arrayListOf(Pair("纪念日", null)))
        )
        mBinding.tv2.setText(
            mBinding.tv2.text.toString()
                .highLightTvContent(textColor, arrayListOf(Pair("添加到桌面", null)))
        )
        mBinding.tv3.setText(
            mBinding.tv3.text.toString()
                .highLightTvContent(textColor, arrayListOf(Pair("长按桌面", null), Pair("双指缩放桌面", null)))
        )
        // The "应用" placeholder is replaced with the app name first, so the highlight lands on the
        // actual name.
        mBinding.tv4.setText(
            mBinding.tv4.text.toString()
                .replace("应用", app)
                .highLightTvContent(textColor, arrayListOf(Pair(app, null)))
        )
    }

    /**
     * Requests dark status-bar icons.
     */
    override fun isStatusBarDarkFont(): Boolean = true
}
