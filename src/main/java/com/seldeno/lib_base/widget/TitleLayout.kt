package com.seldeno.lib_base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.seldeno.lib_base.R
import com.seldeno.lib_base.databinding.LayoutTitleBinding

/**
 * The screens' title bar (layout_title): a strip as tall as the status bar, then the back button,
 * an optional left title and the centred title. The back button finishes the host activity unless
 * a screen sets its own listener on binding.backButton.
 */
class TitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: LayoutTitleBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_title, this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout)
        binding.statusBar.layoutParams = binding.statusBar.layoutParams.apply {
            height = ImmersionBar.getStatusBarHeight(context)
        }
        if (a.hasValue(R.styleable.TitleLayout_statusBarColor)) {
            binding.statusBar.setBackgroundColor(a.getColor(R.styleable.TitleLayout_statusBarColor, 0))
        }
        if (a.hasValue(R.styleable.TitleLayout_titleBackgroundColor)) {
            setBackgroundColor(a.getColor(R.styleable.TitleLayout_titleBackgroundColor, 0))
        }
        if (a.hasValue(R.styleable.TitleLayout_backIconRes)) {
            binding.backButton.setImageResource(a.getResourceId(R.styleable.TitleLayout_backIconRes, 0))
        }
        binding.backButton.visibility =
            if (a.getBoolean(R.styleable.TitleLayout_isShowBack, true)) View.VISIBLE else View.GONE
        binding.backButton.setOnClickListener { (context as? Activity)?.finish() }
        binding.leftTitleText.text = a.getString(R.styleable.TitleLayout_leftTitleText).orEmpty()
        binding.titleText.text = a.getString(R.styleable.TitleLayout_titleText).orEmpty()
        if (a.hasValue(R.styleable.TitleLayout_titleTextColor)) {
            binding.titleText.setTextColor(a.getColor(R.styleable.TitleLayout_titleTextColor, 0))
        }
        // The size is written as a number of sp, e.g. "18".
        a.getString(R.styleable.TitleLayout_titleTextSize)?.toFloatOrNull()?.let {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }
        a.recycle()
    }
}
