/*
 * Shows a picker of eight home-screen widget previews, paired as 2x2 and 4x2 sizes of four kinds,
 * plus a close button and a tutorial link. Each tile opens its own config activity and then
 * reports a select event. The cached value ApkFileReader.gender is filled lazily from the "GENDER"
 * preference and chooses both the tutorial icon tint and the header image. Every analytics call is
 * guarded by AnalyticsUtil.mContext, and onResume reports a show event each time the screen comes
 * to the front.
 */
package com.obbedor.lyzs.ui.memorialDay

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseBindingActivity
import com.seldeno.lib_base.ext.loadImage
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.ActivityMemorialDayBinding
import com.obbedor.lyzs.ui.appWidgetConfig.activity.AddWidgetTutorialAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Birthday2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Birthday4x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Countdown2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Countdown4x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Love2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Love4x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Meet2x2WidgetConfigAc
import com.obbedor.lyzs.ui.appWidgetConfig.activity.Meet4x2WidgetConfigAc
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent
import common.ApkFileReader

class MemorialDayAc : BaseBindingActivity<ActivityMemorialDayBinding>(R.layout.activity_memorial_day) {
    override fun initView(savedInstanceState: Bundle?) {
        // Zero is treated as not loaded yet, so the preference is read again on each visit while
        // the stored value is also 0 or absent.
        if (ApkFileReader.gender==0){
            ApkFileReader.gender=SpUtils.getInt("GENDER",0)
        }
        // Only the value 1 keeps the icon's own colours; 0 and any other value tint it white.
        if (ApkFileReader.gender == 1) {
            mBinding.ivTutorial.clearColorFilter()
        } else {
            mBinding.ivTutorial.setColorFilter(ContextCompat.getColor(this, R.color.white))
        }
        // The header image is chosen by the same rule as the tint: gender 1 gives the man variant,
        // and every other value gives the default image, whichever branch is taken.
        mBinding.topIv.loadImage(
            if (ApkFileReader.gender==0){
                ApkFileReader.gender=SpUtils.getInt("GENDER",0)
                if (ApkFileReader.gender==1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg
            }else{
                if (ApkFileReader.gender==1) R.mipmap.img_speech_top_bg_man else R.mipmap.img_speech_top_bg
            }
        )
        // Thumbnails follow the tile order: odd-numbered views are 2x2 previews and even-numbered
        // views are 4x2 previews of the same kind.
        mBinding.ivImg1.loadImage(R.mipmap.img_thumbnail_meet_2x2)
        mBinding.ivImg2.loadImage(R.mipmap.img_thumbnail_meet_4x2)

        mBinding.ivImg3.loadImage(R.mipmap.img_thumbnail_love_2x2)
        mBinding.ivImg4.loadImage(R.mipmap.img_thumbnail_love_4x2)

        mBinding.ivImg5.loadImage(R.mipmap.img_thumbnail_birthday_2x2)
        mBinding.ivImg6.loadImage(R.mipmap.img_thumbnail_birthday_4x2)

        mBinding.ivImg7.loadImage(R.mipmap.img_thumbnail_countdown_2x2)
        mBinding.ivImg8.loadImage(R.mipmap.img_thumbnail_countdown_4x2)

        // Closing goes through onBackPressed, so it behaves the same as the system back key.
        mBinding.close.setOnClick {
            onBackPressed()
        }

        // Events are only reported once the analytics context has been set
        mBinding.clWidget1.setOnClick {
            // The activity is started before the analytics check, so a null analytics context
            // never blocks navigation.
            startActivity(Intent(this, Meet2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xiangyu_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xiangyu_select")
            }
        }
        mBinding.clWidget2.setOnClick {
            // Both sizes of a kind send the same event id, so analytics cannot tell a 2x2 pick
            // from a 4x2 pick. The same holds for the other three pairs below.
            startActivity(Intent(this, Meet4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xiangyu_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xiangyu_select")
            }
        }
        mBinding.clWidget3.setOnClick {
            startActivity(Intent(this, Love2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xianglian_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xianglian_select")
            }
        }
        mBinding.clWidget4.setOnClick {
            startActivity(Intent(this, Love4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xianglian_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xianglian_select")
            }
        }
        mBinding.clWidget5.setOnClick {
            startActivity(Intent(this, Birthday2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_tadebirth_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_tadebirth_select")
            }
        }
        mBinding.clWidget6.setOnClick {
            startActivity(Intent(this, Birthday4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_tadebirth_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_tadebirth_select")
            }
        }

        mBinding.clWidget7.setOnClick {
            startActivity(Intent(this, Countdown2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_countdown_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_countdown_select")
            }
        }
        mBinding.clWidget8.setOnClick {
            startActivity(Intent(this, Countdown4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_countdown_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_countdown_select")
            }
        }
        mBinding.llTutorial.setOnClick {
            // The tutorial link follows the same pattern as the tiles: it navigates first and then
            // reports its event only when the context is set.
            startActivity(Intent(this, AddWidgetTutorialAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_add_jiaocheng_click", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_add_jiaocheng_click")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also fires when the user returns from a config activity or the tutorial, so one
        // visit can count as several shows.
        AnalyticsUtil.mContext?.let {
            logError("love_widgets_show", "EVENT_ID")
            MobclickAgent.onEvent(it, "love_widgets_show")
        }
    }

    /**
     * Requests dark status-bar icons from the base activity.
     */
    override fun isStatusBarDarkFont(): Boolean = true

    companion object {
        const val DEFAULT_TAB = 0
    }
}
