/*
 * Keeps one app-wide loading dialog and offers small view helpers for visibility, size, margins,
 * clicks, images and the soft keyboard. showLoadingDialog drops a dialog built for another
 * activity, builds one for this activity and registers the shared DismissObserver, whose
 * ON_DESTROY event clears the dialog again. Each setter skips the write when the view already
 * holds the value, so an unchanged call does not request a new layout. The extension forms at the
 * end forward to the plain functions.
 */
package com.seldeno.lib_base.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_splash.ui.SplashClickListener
import com.bumptech.glide.Glide
import dialog.LoadingDialog

/**
 * The one dialog shown by showLoadingDialog; it holds its activity's context, so it is dismissed
 * and set to null when that activity is destroyed or another activity shows a dialog.
 */
@SuppressLint("StaticFieldLeak")
var loadingDialog: LoadingDialog? = null

/** When setOnClick last handled a click; taps within 300 ms of it are ignored. */
var lastClickTime = 0L

/**
 * One DismissObserver shared by every activity that shows the dialog, created on first use.
 */
val hideLoadLifecycle = lazy { DismissObserver() }

fun hideView(view: View) {
    if (view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}

/** Drops a dialog built with another activity, since it belongs to that activity's window. */
fun dropLoadingDialogOfOtherActivity(activity: Context) {
    // Identity check on the dialog's base context: a dialog built for this activity is kept; any
    // other, or no dialog at all, leads to a dismiss whose failures are swallowed and a reset to
    // null.
    if ((loadingDialog?.context as? ContextWrapper)?.baseContext !== activity) {
        runCatching { loadingDialog?.dismiss() }
        loadingDialog = null
    }
}

fun dismissLoadingDialog() {
    loadingDialog?.dismiss()
    loadingDialog = null
}


fun makeInvisible(view: View) {
    if (view.visibility != View.INVISIBLE) {
        view.visibility = View.INVISIBLE
    }

}

fun loadImage(imgView: ImageView, @DrawableRes drawableId: Int) {
    Glide.with(imgView.context)
        .load(drawableId)
        .into(imgView)
}

fun setViewHeight(height: Int, view: View) {
    var layoutParams = view.layoutParams
    // A view without layout params gets a WRAP_CONTENT pair, whose height is then replaced below.
    if (layoutParams == null) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    if (layoutParams.height != height) {
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}

/**
 * 仅用于 TextView 设置 bottom margin 的场景
 */
fun setBottomMargin(marginBottom: Int, view: TextView) {
    runCatching {
        // A view whose params are null or not MarginLayoutParams throws here, and the failure is
        // only logged.
        var lp = view.layoutParams as ViewGroup.MarginLayoutParams
        if (lp is List<*> && lp.isEmpty() || lp is Map<*, *> && lp.isEmpty()) lp =
                ViewGroup.MarginLayoutParams(

                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        if (lp.bottomMargin != marginBottom) {
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginBottom)
            view.layoutParams = lp
        }
    }.onFailure { logError(it) }
}

/**
 * 为 View 设置 top margin
 */
fun setTopMargin(marginTop: Int, view: View) {
    runCatching {
        var lp = view.layoutParams as ViewGroup.MarginLayoutParams
        if (lp is List<*> && lp.isEmpty() || lp is Map<*, *> && lp.isEmpty()) lp =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        if (lp.topMargin != marginTop) {
            lp.setMargins(lp.leftMargin, marginTop, lp.rightMargin, lp.bottomMargin)
            view.layoutParams = lp
        }
    }.onFailure { logError(it) }
}

fun setOnClick(view: View, onClick: () -> Unit) {
    view.setOnClickListener(SplashClickListener(2, onClick))
}

fun setViewWidth(width: Int, view: View) {
    var layoutParams = view.layoutParams
    if (layoutParams == null) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    if (layoutParams.width != width) {
        layoutParams.width = width
        view.layoutParams = layoutParams
    }
}

/**
 * 展示进度条（自动使用 Activity 的 LifecycleObserver）
 *
 * 自动在 ON_DESTROY 时销毁 Dialog（不影响其他生命周期）
 *
 * @param activity AppCompatActivity
 * @param message 加载提示文本
 */
fun showLoadingDialog(
    activity: AppCompatActivity,
    message: String,
) {
    if (activity.isFinishing) return

    dropLoadingDialogOfOtherActivity(activity)

    // A dialog is built only when none is kept, so repeated calls for the same activity reuse it
    // and only update the message.
    if (loadingDialog == null) {

        loadingDialog = LoadingDialog(activity)
        activity.lifecycle.removeObserver(hideLoadLifecycle.value)
        activity.lifecycle.addObserver(hideLoadLifecycle.value)

    }

    loadingDialog?.show()
    loadingDialog?.setMessage(message)
}


fun toggleSoftInput(et: EditText, visible: Boolean) {
    if (visible) {
        et.requestFocus()
        // Focus is requested first so the keyboard opens for this field; the cursor then moves to
        // the end, e.g. to position 3 for the text abc.
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
        if (!et.text.isNullOrEmpty()) {
            et.setSelection(et.text.length)
        }
    } else {
        et.clearFocus()
        val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }
}

fun showView(view: View) {
    if (view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

fun setViewVisible(view: View, v: Boolean) {
    if (v) {
        showView(view)
    } else {
        hideView(view)
    }
}

/*
 * The same helpers as extensions on the view, the form most callers use: view.showView(),
 * imageView.loadImage(R.drawable.x), view.setOnClick { }, activity.showLoadingDialog("...").
 */
@JvmName("showViewExt")
fun View.showView() = showView(this)

/**
 * JvmName keeps this from clashing with hideView(View), which compiles to the same JVM signature.
 */
@JvmName("hideViewExt")
fun View.hideView() = hideView(this)

@JvmName("makeInvisibleExt")
fun View.makeInvisible() = makeInvisible(this)

@JvmName("setViewVisibleExt")
fun View.setViewVisible(v: Boolean) = setViewVisible(this, v)

/**
 * No JvmName is needed here: the receiver comes first, so the signature (View, int) differs from
 * setViewWidth(int, View).
 */
fun View.setViewWidth(width: Int) = setViewWidth(width, this)

fun View.setViewHeight(height: Int) = setViewHeight(height, this)

fun View.setTopMargin(marginTop: Int) = setTopMargin(marginTop, this)

fun TextView.setBottomMargin(marginBottom: Int) = setBottomMargin(marginBottom, this)

@JvmName("setOnClickExt")
fun View.setOnClick(onClick: () -> Unit) = setOnClick(this, onClick)

@JvmName("loadImageExt")
fun ImageView.loadImage(@DrawableRes drawableId: Int) = loadImage(this, drawableId)

@JvmName("toggleSoftInputExt")
fun EditText.toggleSoftInput(visible: Boolean) = toggleSoftInput(this, visible)

@JvmName("showLoadingDialogExt")
fun AppCompatActivity.showLoadingDialog(message: String) = showLoadingDialog(this, message)
