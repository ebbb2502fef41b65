/*
 * Turns privacy-dialog callbacks into analytics events. Showing the popup, tapping the agreement
 * and choosing to agree or disagree each send one fixed event id through trackEvent. Nothing is
 * sent until AnalyticsUtil reports that it is initialized, so events raised before that are
 * dropped, not queued.
 */
package app.tracking

import app.dialog.PrivacyDialog
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

/**
 * 登录弹窗事件追踪器
 * 跟踪登录弹窗的各种用户交互事件
 */
class LoginPopupTracker : PrivacyDialog.PrivacyDialogListener {
    
    // 事件ID常量
    companion object {
        // 登录弹窗出现
        const val LOGIN_PROMPT_APPEAR = "love_loginpop_show"
        // 登录弹窗点击协议按钮
        const val LOGIN_PROMPT_AGREEMENT = "love_loginpop_xieyi_click"
        // 登录弹窗点击同意协议按钮
        const val LOGIN_PROMPT_AGREE = "love_loginpop_xieyi_yes_click"
        // 登录弹窗点击不同意协议
        const val LOGIN_PROMPT_CLOSE = "love_loginpop_xieyi_no_click"
    }

    override fun onPopupShow() {
        // 登录弹窗出现
        trackEvent(LOGIN_PROMPT_APPEAR)
    }

    override fun onAgreementClick() {
        // 点击协议
        trackEvent(LOGIN_PROMPT_AGREEMENT)
    }

    /**
     * Exactly one of the two ids is sent for each choice.
     */
    override fun onAgreementChoice(agreed: Boolean) {
        if (agreed) {
            // 同意协议，使用SDK埋点方式跟踪
            trackEvent(LOGIN_PROMPT_AGREE)
        } else {
            // 不同意协议，使用SDK埋点方式跟踪
            trackEvent(LOGIN_PROMPT_CLOSE)
        }
    }

    /**
     * 跟踪事件
     * 仅在上下文已初始化时上报
     * @param eventId 事件ID
     */
    private fun trackEvent(eventId: String) {
        // The check guards the use of AnalyticsUtil.mContext below; if it fails, the event is
        // silently dropped.
        if (AnalyticsUtil.isInitialized()) {
            // Writes the event id to the log through logError before it is sent to Umeng.
            logError(
                eventId,
                "EVENT_ID"
            )
            
            // 使用Umeng SDK的onEvent方法进行埋点
            MobclickAgent.onEvent(AnalyticsUtil.mContext, eventId)
        }
    }
}
