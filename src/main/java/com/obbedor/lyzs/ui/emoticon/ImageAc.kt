/*
 * Shows one image with a title and lets the user save it to the album. Launcher.start puts the
 * caller's id into the shared AnalyticsUtil.actType. onResume and the save button read it to log
 * avatar events (1) or emoticon-collection events (2), and onDestroy resets it to -1. The save
 * button saves straight away for VIP users or when the love_passon_switch flag is on. Otherwise it
 * opens VipPackageActivity2.
 */
package com.obbedor.lyzs.ui.emoticon

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityImageBinding
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.obbedor.lyzs.util.PictureUtil
import common.ApkFileReader

class ImageAc : BaseVMBActivity<NullVM, ActivityImageBinding>(R.layout.activity_image) {

    companion object Launcher {

        fun start(activity: BaseVMBActivity<*, *>, title: String, imgUrl: String, id: Int) {
            // This is set before startActivity, so the value is already there when the new
            // screen's onResume reads it.
            AnalyticsUtil.actType = id
            val intent = Intent(activity, ImageAc::class.java)
            intent.putExtra("title", title)
            intent.putExtra("imgUrl", imgUrl)
            activity.startActivity(intent)
        }
    }

    private var title: String = ""
    private var imgUrl: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        title = intent.getStringExtra("title") ?: ""
        imgUrl = intent.getStringExtra("imgUrl") ?: ""

        // FLAG_SECURE blocks screenshots and screen recording of this window unless the
        // love_material_production_switch flag is set.
        if (!SpUtils.getBoolean("love_material_production_switch")) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // A gender of 0 counts as not loaded yet and is read from SpUtils, with 0 as the default.
        // Gender 1 picks the first of the two fixed values below, and any other value picks the
        // second.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.topIv.loadImage(
            if (ApkFileReader.gender == 1) 2131558621 else 2131558620
        )

        // Int.MIN_VALUE for both sizes asks Glide for the image at its original size rather than
        // the view's size. The placeholder shows until the image loads.
        Glide.with(this)
            .load(imgUrl)
            .placeholder(2131558603)
            .apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
            .into(mBinding.radiusImageView)

        mBinding.imageView.setOnClickListener { finish() }

        mBinding.titleTextView.text = title

        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvSaveAlbrm.setBackgroundResource(
            if (ApkFileReader.gender == 1) 2131165313 else 2131165314
        )

        mBinding.tvSaveAlbrm.setOnClick {
            // If the Intent had no URL, the button does nothing.
            if (imgUrl.isEmpty()) return@setOnClick

            // Only a vipStatus of exactly 1 counts as VIP. With no current user, the safe call
            // gives null, which counts as not VIP.
            val isVip = UserDataController.currentUser?.vipStatus == 1
            // 会员或开关开启时不跳会员页面，直接下载。

            if (isVip || SpUtils.getBoolean("love_passon_switch")) {

                // Other actType values, such as -1 after a reset, save without logging an event.
                when (AnalyticsUtil.actType) {
                    1, 2 -> {
                        if (AnalyticsUtil.actType == 1) {
                            AnalyticsUtil.trackEvent("love_avatar_details_download")
                        } else {
                            AnalyticsUtil.trackEvent("love_emoticons_collection_details_download")
                        }
                    }
                }

                PictureUtil.saveWithPermission(this, listOf(imgUrl))
            } else {
                if (SpUtils.getBoolean("love_passon_switch")) {
                    logError("CommonSwitch.OCR_PASSON_SWITCH 开启状态")
                } else {
                    // A non-VIP user goes to VipPackageActivity2 with key_open_type set to -1, and
                    // nothing is saved.
                    val intent = Intent(this, VipPackageActivity2::class.java)
                    intent.putExtra("key_open_type", -1)
                    startActivity(intent)
                }
            }
        }

    }

    override fun onDestroy() {
        // -1 matches neither event branch.
        AnalyticsUtil.actType = -1
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the VIP page logs the show event again.
        when (AnalyticsUtil.actType) {
            1, 2 -> {
                if (AnalyticsUtil.actType == 1) {
                    AnalyticsUtil.trackEvent("love_avatar_details_show")
                } else {
                    AnalyticsUtil.trackEvent("love_emoticons_collection_details_show")
                }
            }
        }
    }

    override fun isImmersive(): Boolean = true

}
