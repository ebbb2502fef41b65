/*
 * Handles a tap on an article inside a TutorialClassifyAc category screen. It first sends a
 * theme-click event when the screen's category code matches the stored speech-blind id. A stored
 * switch and the current user's VIP status then decide whether the article opens in TutorialInfoAc
 * or the user is sent to the VIP purchase page.
 */
package com.obbedor.lyzs.ui.tutorial

import android.view.View
import apk.ApkFileReader
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.seldeno.lib_userdata.data.UserDataController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ui.vip.VipPackageActivity2
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

class TutorialClassifyClickListener(
    private val adapter: TutorialAdapter,
    private val activity: TutorialClassifyAc
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        val id = item.id ?: return

        //分类的id
        val articleCategory = activity.categoryCode

        // The id is cached in ApkFileReader and read from SpUtils only while the cached value is
        // still empty.
        if (ApkFileReader.speechBlindId.isEmpty()){
            ApkFileReader.speechBlindId = SpUtils.getStringWithDefault("SPEECH_BLIND_ID", "");
        }
        val application = AnalyticsUtil.mContext
        if (articleCategory == ApkFileReader.speechBlindId && application != null) {
            val eventId = "love_xq_theme_article_click"
            logError(eventId, "EVENT_ID")
            MobclickAgent.onEvent(
                application, eventId
            )
        }

        //是否免费跳转开关
        val vipSwitch = SpUtils.getBoolean("love_passon_switch")

        //如果非会员跳转至vip会员充值页
        val isVip = !vipSwitch && UserDataController.currentUser?.vipStatus == 1

        // The article opens when love_passon_switch is on, or when it is off and the current
        // user's vipStatus is 1. A missing user counts as not VIP and goes to the purchase page.
        if (vipSwitch || isVip) {


            //教程详情
            if (application != null) {
                val eventId = "love_jiaocheng_article_click"
                logError(eventId, "EVENT_ID")
                MobclickAgent.onEvent(
                    application,
                    eventId
                )
            }
            TutorialInfoAc.Starter.start(activity, id.toInt(), 1)
        } else {
            VipPackageActivity2.VipLauncher.start2(activity, -1)
        }
    }
}
