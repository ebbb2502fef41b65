/*
 * Shows a data-binding layout in a dialog whose window is transparent and fills the screen, with
 * the layout placed inside a LinearLayout root that catches taps around the content. The
 * constructor inflates the binding and, when the context is a ComponentActivity, dismisses the
 * dialog once that activity is destroyed. onCreate installs the root, sets up the window and dim,
 * attaches the binding root sized by getGravity and getContentWidth, and then calls initView. The
 * two flags mirror setCancelable and setCanceledOnTouchOutside so that the root's click listener
 * can decide whether a tap dismisses the dialog.
 */
package com.seldeno.lib_base.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.seldeno.lib_base.ext.setViewHeight
import com.seldeno.lib_base.ext.setViewWidth

abstract class BaseDialog<VB : ViewDataBinding>(context: Context, layout: Int) :
    Dialog(context, 0) {

    /**
     * 弹窗最外层布局，处理点击外部逻辑
     */
    private val rootView by lazy {
        LinearLayout(context).apply {
            setOnClickListener {
                // Because the window fills the screen, a tap outside the content lands on this
                // root, and it dismisses only while both flags allow it; taps on the content
                // itself are consumed because its root is made clickable in onCreate.
                if (isShowing && cancelable && touchOutsideCancelable) {
                    dismiss()
                }
            }
        }
    }
    private var cancelable = true
    private var touchOutsideCancelable = true

    /**
     * 宿主activity
     */
    var activity: ComponentActivity? = null

    lateinit var mBinding: VB

    init {
        if (context is ComponentActivity) {
            activity = context
            // The observer removes itself before dismissing, so it acts on the first ON_DESTROY
            // only.
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        context.lifecycle.removeObserver(this)
                        dismiss()
                    }
                }
            })
        }
        // Inflated against rootView without attaching, so the root keeps the layout params
        // declared in the layout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, rootView, false)
    }

    /**
     * 设置点击外部区域是否关闭弹窗
     * @param cancel true 点击外部区域会取消弹窗
     */
    final override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        touchOutsideCancelable = cancel || touchOutsideCancelable
        // After these two assignments the field holds exactly the value passed in.
        touchOutsideCancelable = cancel
    }

    /**
     * 设置是否可以点击返回键关闭
     * @param flag true点击返回键可关闭
     */
    final override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun show() {
        // A call while the dialog is already showing does nothing.
        if (!isShowing) {
            super.show()
        }
    }

    /**
     * 初始化view我和data
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 获取弹窗显示模式，默认居中显示
     */
    open fun getGravity() = Gravity.CENTER

    /**
     * 获取弹窗宽度，默认match_parent
     */
    open fun getContentWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 获取灰色透明蒙层的透明度，默认0.7
     */
    open fun getDimAmount(): Float {
        return 0.7f
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        window?.apply {
            try {
                // getIdentifier returns 0 when the platform has no such id, and findViewById then
                // yields null, so the divider is only recoloured where it exists; any error here
                // is swallowed.
                findViewById<View?>(context.resources.getIdentifier("android:id/titleDivider", null, null))
                    ?.setBackgroundColor(Color.TRANSPARENT)
            } catch (e: Throwable) {
                // ignored
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A MATCH_PARENT width and height make the root cover the whole screen, which is what
            // lets outside taps reach its listener; from API 28 the window may also extend into
            // short-edge display cutouts.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lays the content out behind the status and navigation bars, which the window draws
            // itself because of the flag added above.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setDimAmount(getDimAmount())
        }
        // Clearing first keeps addView from failing when onCreate runs again, since addView throws
        // if the child already has a parent.
        rootView.removeAllViews()
        // The added root keeps its inflated params, so the checks below see the layout's sizes.
        rootView.addView(mBinding.root)
        rootView.gravity = getGravity()
        mBinding.root.layoutParams?.let {
            // A negative size means MATCH_PARENT (-1) or WRAP_CONTENT (-2); for example, a layout
            // width of wrap_content (-2) is replaced by getContentWidth, MATCH_PARENT by default,
            // while fixed sizes are kept.
            if (it.width < 0) {
                setViewWidth(getContentWidth(), mBinding.root)
            }
            if (it.height < 0) {
                setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, mBinding.root)
            }
        }
        // Without this, taps on the content would fall through to the root's click listener and
        // could dismiss the dialog.
        mBinding.root.isClickable = true
        mBinding.root.isFocusable = true
        initView(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        onDialogStart()
    }

    /**
     * dialog已经启动
     */
    open fun onDialogStart() {}
}
