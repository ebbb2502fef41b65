/*
 * Opens the screen for a tapped settings row, chosen by the row's SetConfig.type rather than its
 * position: 1 opens feedback, 5 the about screen, and 2, 3, 4, 6 and 7 open web pages through
 * WebActivity.WebLauncher, while any other type does nothing. The fragment supplies the context
 * through requireContext, so a tap arriving while it is detached throws.
 */
package com.obbedor.lyzs.ui.user

import android.content.Intent
import android.view.View
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_browser.WebActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obbedor.lyzs.ui.about.AboutActivity
import com.obbedor.lyzs.ui.feedback.FeedbackActivity
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

class UserSetItemClickListener(private val fragment: UserFragment, private val adapter: UserSetAdapter) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the UserSetAdapter given at construction; the parameter with the same
        // name is shadowed by it.
        val setConfig = this.adapter.getItem(position)

        when (setConfig.type) {
            1 -> {

                // The feedback tap is logged and sent as an analytics event only when
                // AnalyticsUtil holds a context; the feedback screen opens either way.
                if (AnalyticsUtil.mContext != null) {
                    "love_grzx_yjfk_click".logError("EVENT_ID")
                    AnalyticsUtil.mContext?.let {
                        MobclickAgent.onEvent(
                            it,
                            "love_grzx_yjfk_click"
                        )
                    }
                }

                val context = fragment.requireContext()
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }

            2 -> {
                WebActivity.WebLauncher.startPrivacyPolicy(fragment.requireContext())
            }

            3 -> {
                WebActivity.WebLauncher.startUserAgreement(fragment.requireContext())
            }

            4 -> {
                WebActivity.WebLauncher.startSdkInfo(fragment.requireContext())
            }

            5 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, AboutActivity::class.java))
            }

            6 -> {
                WebActivity.WebLauncher.startAutoRenewal(fragment.requireContext())
            }
            7 -> {
                WebActivity.WebLauncher.startMemberService(fragment.requireContext())
            }
        }
    }
}
