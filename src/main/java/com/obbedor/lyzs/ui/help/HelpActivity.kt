/*
 * Shows a help screen with two tabs of scrollable content and a header image chosen by the stored
 * gender. initView places the close button below the status bar and loads the gender from
 * preferences if it is still 0. It wires the tab labels to selectTab and pic14 to a
 * floating-window permission request. The "love_aichat_switch" preference sets the starting tab:
 * when false, the first tab's card is hidden and the second tab opens. selectTab swaps
 * backgrounds, text colors and the visible scroll view between the two tabs.
 */
package com.obbedor.lyzs.ui.help

import android.graphics.Color
import android.os.Bundle
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityHelpBinding
import com.obbedor.lyzs.util.AppUtil
import com.obbedor.lyzs.util.FloatPermissionHelper
import g1.ApkFileReader

class HelpActivity : BaseVMBActivity<HelpViewModel, ActivityHelpBinding>(R.layout.activity_help) {

    /**
     * Created only on the first tap of pic14.
     */
    private val floatPermissionUtil by lazy { FloatPermissionHelper() }

    override fun initView(savedInstanceState: Bundle?) {
        // Status bar height plus 12 dp keeps the close button clear of the status bar.
        setTopMargin(AppUtil.getStatusBarHeight(this) + 12.dpToPxInt(), mBinding.close)
        mBinding.close.setOnClick { onBackPressed() }
        // Gender is loaded lazily from preferences on first use
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        // Any gender other than 1, including 0 when nothing was stored, shows the female image.
        mBinding.topIv.loadImage(if (ApkFileReader.gender == 1) R.drawable.icon_help_close_male else R.drawable.icon_help_close_female)
        mBinding.tvTab1.setOnClick { selectTab(1) }
        mBinding.tvTab2.setOnClick { selectTab(2) }
        mBinding.pic14.setOnClick { floatPermissionUtil.requestPermission() }

        if (SpUtils.getBoolean("love_aichat_switch")) {
            selectTab(1)
        } else {
            mBinding.cvTab1.hideView()
            selectTab(2)
        }
    }

    override fun isStatusBarDarkFont(): Boolean = true

    /**
     * Only 1 and 2 are handled; any other position leaves the views unchanged. The two branches
     * mirror each other: the chosen tab gets the filled background and white text, and the other
     * gets the inverted style.
     */
    fun selectTab(position: Int) {
        when (position) {
            1 -> {
                mBinding.tvTab1.setBackgroundResource(R.drawable.shape_ff5d5d_ffffff_12_raduis)
                mBinding.tvTab2.setBackgroundResource(R.drawable.shape_ffffff_ff5d5d_12_raduis)
                mBinding.tvTab1.setTextColor(Color.WHITE)
                mBinding.tvTab2.setTextColor(Color.parseColor("#FFF85D5D"))
                mBinding.scrollView1.showView()
                mBinding.scrollView2.hideView()
            }

            2 -> {
                mBinding.tvTab2.setBackgroundResource(R.drawable.shape_ff5d5d_ffffff_12_raduis)
                mBinding.tvTab1.setBackgroundResource(R.drawable.shape_ffffff_ff5d5d_12_raduis)
                mBinding.tvTab1.setTextColor(Color.parseColor("#FFF85D5D"))
                mBinding.tvTab2.setTextColor(Color.WHITE)
                mBinding.scrollView1.hideView()
                mBinding.scrollView2.showView()
            }
        }
    }

}
