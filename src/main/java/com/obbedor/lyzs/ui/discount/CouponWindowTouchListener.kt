/*
 * Lets the floating coupon window be dragged vertically and opened by a tap, keeping gesture state
 * in the CouponHelper between events.
 */
package com.obbedor.lyzs.ui.discount

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.seldeno.lib_base.ext.logError
import com.obbedor.lyzs.databinding.ItemCouponWindowBinding
import com.obbedor.lyzs.util.AnalyticsUtil
import com.umeng.analytics.MobclickAgent

class CouponWindowTouchListener(
    val helper: CouponHelper,
    val binding: ItemCouponWindowBinding
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Down must come first, because move and up read the timestamp, start rawY and start
            // margin that it stores in the helper.
            MotionEvent.ACTION_DOWN -> {
                //记录点击时间
                helper.timestamp = System.currentTimeMillis()
                //记录点击相对屏幕的Y坐标
                helper.scale = event.rawY
                //记录点击时View的margin top
                helper.dragStartY = (binding.root
                    .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0
            }

            MotionEvent.ACTION_MOVE -> {
                //通过点击后偏移量，更新控件Y坐标位置
                val positionY = (event.rawY - helper.scale).toInt()
                // The new top margin is the start margin plus the finger's vertical travel; for
                // example, a start of 200 and travel of -50 gives 150.
                helper.updatePosition(helper.dragStartY + positionY)
            }

            MotionEvent.ACTION_UP -> {
                //判断是否点击事件
                val tapTimeout = ViewConfiguration.getLongPressTimeout()
                val moveTime = System.currentTimeMillis() - helper.timestamp
                // A tap is a release within the long-press timeout that moved no more than the
                // touch slop; only then is the event logged and the dialog opened.
                val clickCheck = (moveTime <= tapTimeout) &&
                    Math.abs(event.rawY - helper.scale) <= ViewConfiguration.get(v.context).scaledTouchSlop
                if (clickCheck) {
                    if (AnalyticsUtil.isInitialized()) {
                        logError("love_coupon_xfc_click" , "EVENT_ID")
                        MobclickAgent.onEvent(AnalyticsUtil.mContext , "love_coupon_xfc_click")
                    }
                    helper.showCouponDialog()
                }

            }

            else -> {}
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }
}
