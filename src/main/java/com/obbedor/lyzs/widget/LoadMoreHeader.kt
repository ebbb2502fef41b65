/*
 * A pull-to-refresh header for SmartRefreshLayout that shows only an indeterminate ProgressBar
 * tinted by the stored gender. It is built and tinted the same way as LoadMoreFooter, using the
 * item_refresh_head layout. All RefreshHeader callbacks are no-ops or constant returns, so the
 * spinner looks the same in every refresh state.
 */
package com.obbedor.lyzs.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.utils.SpUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.obbedor.lyzs.R
import common.ApkFileReader

class LoadMoreHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    val progressBar: ProgressBar

    init {
        // Removes any children first, so only the inflated header layout remains.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.item_refresh_head, this, true)
        // Construction fails with a NullPointerException if item_refresh_head has no ProgressBar
        // with id pb.
        progressBar = findViewById<ProgressBar>(R.id.pb)!!
        // Tints the bar once with the gender known at construction; call updateTintColor again
        // after a gender change.
        updateTintColor()
    }

    fun updateTintColor() {
        // A gender of 0 triggers a reload from the GENDER preference, with 0 as the fallback.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        val tintColor = ContextCompat.getColor(
            context,
            if (ApkFileReader.gender == 1) 2131034697 else 2131034958
        )
        progressBar.indeterminateTintList = ColorStateList.valueOf(
            tintColor
        )
    }

    override fun getView(): View = this

    /**
     * The header stays fixed behind the content while the list is pulled down.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedBehind

    override fun setPrimaryColors(vararg colors: Int) = Unit

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) = Unit

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) = Unit

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStartAnimator(height: RefreshLayout, headerHeight: Int, extendHeight: Int) = Unit

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) = Unit

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) = Unit

    /**
     * A delay of 0 ms lets the layout close the header right after refreshing ends.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.Refreshing -> Unit
            else -> Unit
        }
    }
}
