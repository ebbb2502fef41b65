/*
 * Shows one emoticon collection passed in the intent as EmojiResData: its title, its image grid, a
 * gender-themed header and save button, and a close icon. Saving writes every image in the adapter
 * through PictureUtil when the user is a VIP or the passon switch is on. Otherwise it opens the
 * VIP purchase screen. Screenshots are blocked unless the material-production switch is on, and
 * each resume logs a show event.
 */
package com.obbedor.lyzs.ui.emoticon

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import apk.ApkFileReader
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.obbedor.lyzs.R
import com.obbedor.lyzs.data.bean.EmojiResData
import com.obbedor.lyzs.databinding.ActivityEmoticonInfoBinding
import com.obbedor.lyzs.ui.speech.ImageAdapter
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.PictureUtil
import com.umeng.analytics.MobclickAgent

class EmoticonInfoAc : BaseVMBActivity<NullVM, ActivityEmoticonInfoBinding>(R.layout.activity_emoticon_info) {

    /**
     * Null when the intent has no emojiResData extra, in which case the title and the grid stay
     * empty.
     */
    var emojiData: EmojiResData? = null

    private val adapter by lazy {
        ImageAdapter(DimensionUtil.dpToPxInt(5),DimensionUtil.dpToPxInt(5)).apply {
            // Shares EmoticonItemClickListener with EmoticonListAc, passing 0 as the last argument
            // here and 1 there.
            setOnItemClickListener(EmoticonItemClickListener(this@EmoticonInfoAc, this, 0))
        }
    }

    override fun isStatusBarDarkFont(): Boolean =true

    override fun initView(savedInstanceState: Bundle?) {
        // 素材制作开关关闭时禁止截屏
        if (!SpUtils.getBoolean("love_material_production_switch")) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        emojiData=intent.getParcelableExtra("emojiResData")
        // 性别未加载时从本地读取
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        // Gender 1 picks the first header image. Any other value, including 0 when nothing is
        // stored, picks the second.
        mBinding.topIv.loadImage(if (ApkFileReader.gender == 1) 2131558621 else 2131558620)

        mBinding.emoticonIcon.setOnClickListener {
            finish()
        }

        mBinding.emoticonList.adapter=adapter

        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSaveAlbrm.setBackgroundResource(if (ApkFileReader.gender == 1) R.drawable.bg_but_over_man else R.drawable.bg_but_over_woman)

        mBinding.tvSaveAlbrm.setOnClick {
            // Either condition unlocks saving. The analytics event fires only when AnalyticsUtil
            // reports that it is initialised.
            if (UserDataController.currentUser?.vipStatus == 1 || SpUtils.getBoolean("love_passon_switch")) {
                if (AnalyticsUtil.isInitialized()) {
                    logError("love_emoticons_collection_download", "EVENT_ID")
                    MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_emoticons_collection_download")
                }
                // Passes the adapter's current list, so the saved images are exactly the ones
                // bound from emojiData.
                PictureUtil.saveWithPermission(this@EmoticonInfoAc, adapter.data)
            } else {
                //++ VIP不足
                if (SpUtils.getBoolean("love_passon_switch")) {
                    logError("CommonSwitch.OCR_PASSON_SWITCH 开启状态", null)
                    return@setOnClick
                }
                val intent = Intent(this@EmoticonInfoAc, VipPackageActivity2::class.java)
                intent.putExtra("key_open_type", -1)
                startActivity(intent)
            }
        }

        emojiData?.let {
            mBinding.titleText.text= it.title
            // A null imageList leaves the grid empty while the title is still set.
            it.imageList?.apply { adapter.setList(toList()) }
        }

    }

    override fun onResume() {
        super.onResume()
        if (AnalyticsUtil.isInitialized()) {
            logError("love_emoticons_collection_show", "EVENT_ID")
            MobclickAgent.onEvent(AnalyticsUtil.mContext, "love_emoticons_collection_show")
        }
    }
}
