/*
 * Shows the about screen with a gender-dependent header image, app name, version, intro text with
 * a built-in fallback and a case number line. Its close button sits under the status bar and goes
 * back.
 */
package com.obbedor.lyzs.ui.about

import android.os.Bundle
import apk.ApkFileReader
import com.seldeno.lib_base.BaseApp
import com.seldeno.lib_base.base.BaseBindingActivity
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.ext.setTopMargin
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityAboutBinding
import com.obbedor.lyzs.util.AppUtil
import settings.AboutSettings

class AboutActivity : BaseBindingActivity<ActivityAboutBinding>(R.layout.activity_about) {
    companion object {
        /**
         * Default for a missing "GENDER" preference, equal to the 0 that marks
         * ApkFileReader.gender as not yet loaded.
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        val close = mBinding.close
        // Offsets the close button by the status bar height plus 24dp so it sits below the bar.
        setTopMargin(AppUtil.getStatusBarHeight(this)+24.dpToPxInt(),close)
        val top_image= mBinding.topIv
        if(ApkFileReader.gender==0){
            ApkFileReader.gender= SpUtils.getInt("GENDER", DEFAULT_VALUE)
        }
        // Gender 1 picks ic_spot_out; any other value, including a still-unset 0, picks
        // ic_background_out.
        if(ApkFileReader.gender==1){
            loadImage(top_image,R.mipmap.ic_spot_out)
        }else{
            loadImage(top_image,R.mipmap.ic_background_out)
        }

        mBinding.title.text="关于我们"
        mBinding.tvAppName.text = resources.getString(R.string.app_name)
        mBinding.tvVersion.text = resources.getString(R.string.version_name, BaseApp.versionName)
        // Null or empty aboutContent falls back to AboutSettings.defaultText.
        mBinding.tvIntro.text = ApkFileReader.aboutContent.takeIf { !it.isNullOrEmpty() }?: AboutSettings.defaultText
        mBinding.tvIcp.text = resources.getString(R.string.app_case_number, "沪ICP备00000000号-1A")
        setOnClick(close){
            onBackPressed()
        }
    }

    override fun isStatusBarDarkFont(): Boolean = true
}
