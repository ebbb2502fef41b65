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
        // Zero means the gender is not known yet, so it is read from the "GENDER" preference; if
        // that is also unset, it stays 0.
        if (ApkFileReader.gender==0){
            ApkFileReader.gender=SpUtils.getInt("GENDER",0)
        }
        // Only 1 clears the tint; 0 or any other value tints the image white.
        if (ApkFileReader.gender == 1) {
            binding.ivTint.clearColorFilter()
        } else {
            binding.ivTint.setColorFilter(ContextCompat.getColor(this, R.color.white))
        }
        binding.topIv.loadImage(
            if (ApkFileReader.gender==0){
                ApkFileReader.gender=SpUtils.getInt("GENDER",0)
                // 1 picks girlhead and any other value picks boyhead, so an unset gender shows the
                // boy head.
                if (ApkFileReader.gender==1) R.mipmap.girlhead else R.mipmap.boyhead
            }else{
                if (ApkFileReader.gender==1) R.mipmap.girlhead else R.mipmap.boyhead
            }
        )
        binding.ivImg1.loadImage(R.mipmap.boy)
        binding.ivImg2.loadImage(R.mipmap.girl)

        binding.ivImg3.loadImage(R.mipmap.male_heart)
        binding.ivImg4.loadImage(R.mipmap.female_heart)

        binding.ivImg5.loadImage(R.mipmap.male_gift)
        binding.ivImg6.loadImage(R.mipmap.female_gift)

        binding.ivImg7.loadImage(R.mipmap.male_clock)
        binding.ivImg8.loadImage(R.mipmap.female_clock)

        binding.close.setOnClick {
            onBackPressed()
        }

        // Events are only reported once the analytics context has been set
        binding.clWidget1.setOnClick {
            // The config screen opens first; the event is reported only if AnalyticsUtil.mContext
            // is non-null, so a missing context never blocks navigation.
            startActivity(Intent(this, Meet2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                // The same event ID is also written to the local log before being sent to
                // MobclickAgent.
                logError("love_widgets_xiangyu_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xiangyu_select")
            }
        }
        // The 2x2 and 4x2 variants report the same event ID, so analytics cannot tell the sizes
        // apart.
        binding.clWidget2.setOnClick {
            startActivity(Intent(this, Meet4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xiangyu_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xiangyu_select")
            }
        }
        binding.clWidget3.setOnClick {
            startActivity(Intent(this, Love2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xianglian_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xianglian_select")
            }
        }
        binding.clWidget4.setOnClick {
            startActivity(Intent(this, Love4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_xianglian_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_xianglian_select")
            }
        }
        binding.clWidget5.setOnClick {
            startActivity(Intent(this, Birthday2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_tadebirth_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_tadebirth_select")
            }
        }
        binding.clWidget6.setOnClick {
            startActivity(Intent(this, Birthday4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_tadebirth_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_tadebirth_select")
            }
        }

        binding.clWidget7.setOnClick {
            startActivity(Intent(this, Countdown2x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_countdown_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_countdown_select")
            }
        }
        binding.clWidget8.setOnClick {
            startActivity(Intent(this, Countdown4x2WidgetConfigAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_countdown_select", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_countdown_select")
            }
        }
        binding.llTutorial.setOnClick {
            startActivity(Intent(this, AddWidgetTutorialAc::class.java))
            AnalyticsUtil.mContext?.let {
                logError("love_widgets_add_jiaocheng_click", "EVENT_ID")
                MobclickAgent.onEvent(it, "love_widgets_add_jiaocheng_click")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from a config or tutorial screen, so
        // "love_widgets_show" counts displays, not visits.
        AnalyticsUtil.mContext?.let {
            logError("love_widgets_show", "EVENT_ID")
            MobclickAgent.onEvent(it, "love_widgets_show")
        }
    }

    override val isStatusBarDarkFont: Boolean
        get() = true

    companion object {
        const val DEFAULT_TAB = 0
    }
}
