/*
 * Keeps at most one overlay window holding a LevitateWindowView, which show() creates, wires and
 * adds, and hide() removes. The view's callbacks for expanding, dragging and flag changes all edit
 * the one shared layoutParams object and push it back through updateViewLayout. Because of that,
 * show() has to set layoutParams before any callback runs. A drag that ends while the window is
 * collapsed snaps it to the nearer side edge and saves the side and coordinates in SpUtils, and
 * show() reads them back later. applicationContext, windowManager and screenHeight are read in
 * show(), so they need values before it is called.
 */
package com.obbedor.lyzs.ui.levitate

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import com.seldeno.lib_base.ext.logError
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.util.AnalyticsUtil

@SuppressLint("ClickableViewAccessibility")
object LevitateWindowHelper {
    // 由应用初始化时赋值
    lateinit var applicationContext: Application

    /**
     * Non-null only while the overlay is shown; show() returns early when it is set, and hide()
     * resets it to null.
     */
    var windowView: LevitateWindowView? = null
        private set
    lateinit var windowManager: WindowManager
    /**
     * Replaced with a new instance on each show(); the callbacks read it lazily, so they always
     * edit the current one.
     */
    var layoutParams: WindowManager.LayoutParams? = null
        private set
    var screenWidth = 0
    var screenHeight = 0

    fun show(activity: AppCompatActivity) {
        if (windowView != null) {
            logError("悬浮窗已显示", null)
            return
        }
        // Without overlay permission on API 23+, show() returns without tracking an event or
        // creating the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(applicationContext)) {
            return
        }
        AnalyticsUtil.trackEvent("love_xfc_open_xfq")
        if (windowView == null) {
            windowView = LevitateWindowView(applicationContext).apply {
                // Expanded fills the width from the top-left corner. Collapsed restores the saved
                // position, defaulting to x 0 and y half the screen height, for example 1000 for a
                // height of 2000.
                showTopViewAction = { showTopView ->
                    this@LevitateWindowHelper.layoutParams?.let {
                        if (showTopView) {
                            it.width = WindowManager.LayoutParams.MATCH_PARENT
                            it.x = 0
                            it.y = 0
                            AnalyticsUtil.trackEvent("love_xfc_show_xfc")
                        } else {
                            it.x = SpUtils.getInt("LEVITATE_ARROW_X", 0)
                            it.y = SpUtils.getInt("LEVITATE_ARROW_Y", screenHeight / 2)
                            it.width = WindowManager.LayoutParams.WRAP_CONTENT
                            AnalyticsUtil.trackEvent("love_xfc_show_xfq")
                        }
                        windowManager.updateViewLayout(windowView, it)
                    }
                }
                touchAction = { event ->
                    when (event.action) {
                        // Stores the window and finger positions as the baseline for later move
                        // offsets and clears dragging, so a plain tap is not treated as a drag.
                        MotionEvent.ACTION_DOWN -> {
                            dragging = false
                            this@LevitateWindowHelper.layoutParams?.let {
                                dragStartX = it.x
                                dragStartY = it.y
                                dragStartRawX = event.rawX
                                dragStartRawY = event.rawY
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            dragging = true
                            this@LevitateWindowHelper.layoutParams?.let {
                                // x follows the finger only while the window is collapsed; y always
                                // does.
                                if (windowView?.isTopViewVisible() == false) {
                                    // 水平拖动
                                    it.x = dragStartX + (event.rawX - dragStartRawX).toInt()
                                }
                                // Example: start y 500 and finger rawY moving from 800 to 950
                                // gives y 650.
                                it.y = dragStartY + (event.rawY - dragStartRawY).toInt()
                                windowManager.updateViewLayout(windowView, it)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Taps without a MOVE and drags while expanded skip both the snap and
                            // the save.
                            if (dragging && windowView?.isTopViewVisible() == false) {
                                this@LevitateWindowHelper.layoutParams?.let {
                                    // 应该吸附到哪边
                                    val isLeft = it.x <= this@LevitateWindowHelper.screenWidth / 2
                                    // Example: with screenWidth 1080 and x 600, the window is on
                                    // the right, so x becomes 1080 minus the view's measured
                                    // width, which is 960 for a width of 120.
                                    it.x = if (isLeft) 0 else this@LevitateWindowHelper.screenWidth - (windowView?.measuredWidth ?: 0)
                                    it.y = dragStartY + (event.rawY - dragStartRawY).toInt()
                                    windowManager.updateViewLayout(windowView, it)

                                    windowView?.setPanelGravity(isLeft)

                                    // 保存位置
                                    val x = it.x
                                    val y = it.y
                                    // show() and the collapse branch read these keys back to
                                    // restore the side and position.
                                    SpUtils.putBoolean("LEVITATE_ARROW_LEFT", isLeft)
                                    SpUtils.putInt("LEVITATE_ARROW_X", x)
                                    SpUtils.putInt("LEVITATE_ARROW_Y", y)
                                }
                            }
                            dragging = false
                        }
                    }
                }
                // Calls updateViewLayout only when the flags actually change, so repeated
                // identical flags do nothing.
                windowFlagChangeAction = { flags ->
                    this@LevitateWindowHelper.layoutParams?.let {
                        if (it.flags != flags) {
                            it.flags = flags
                            windowManager.updateViewLayout(windowView, it)
                        }
                    }
                }
            }
        }

        // 监听生命周期
        windowView?.apply {
            // The observer is added to this activity's lifecycle, and hide() removes it from the
            // same activity before clearing the reference.
            this.activity = activity
            this.activity?.lifecycle?.addObserver(lifecycleHide)
        }

        // windowManager 层级参数
        val layoutParams = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE // 悬浮窗
        }
        layoutParams.format = PixelFormat.RGBA_8888
        // The window starts not focusable, and windowFlagChangeAction can later swap the flags.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        val left = SpUtils.getBoolean("LEVITATE_ARROW_LEFT")
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.x = SpUtils.getInt("LEVITATE_ARROW_X", 0)
        layoutParams.y = SpUtils.getInt("LEVITATE_ARROW_Y", screenHeight / 2)

        this.layoutParams = layoutParams

        // 添加视图到窗口
        if (windowView?.parent != null) {
            windowManager.removeView(windowView)
        }
        windowManager.addView(windowView, layoutParams)
        AnalyticsUtil.trackEvent("love_xfc_show_xfq")

        // When the saved side is not left, a LevitateArrowPositionTask is posted to the view's
        // queue so it runs after addView has been handled.
        if (!left) {
            windowView?.post(LevitateArrowPositionTask(left))
        }
    }

    fun hide() {
        if (windowView != null) {
            AnalyticsUtil.trackEvent("love_xfc_close_xfq")
            windowView?.activity?.lifecycle?.removeObserver(lifecycleHide)
            windowView?.activity = null
            // Gets a WindowManager from applicationContext instead of using the windowManager
            // field.
            val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(windowView)
            windowView = null
        }
    }

    /**
     * A single lazily created instance, so the observer added in show() is the same one hide()
     * removes.
     */
    private val lifecycleHide: LifecycleEventObserver by lazy { LevitateLifecycleObserver() }

    // 拖动开始时的悬浮窗坐标和手指坐标
    private var dragStartX = 0
    /**
     * The drag fields persist across touch events and are shared by the single window.
     */
    private var dragStartY = 0
    private var dragStartRawX = 0f
    private var dragStartRawY = 0f
    // 是否正在拖动
    private var dragging = false
}
