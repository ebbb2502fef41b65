/*
 * Used as a function: each invoke builds a new transparent LinearLayout that fits system windows
 * and serves as a BaseDialog's root. Clicks that land on the root itself, not on a child that
 * handles them, go to DialogOutsideClickListener for that dialog.
 */
package com.seldeno.lib_base.base

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding

/**
 * 用于生成弹窗的根视图
 * @param dialog 当前弹窗
 * @return LinearLayout 根视图
 */
class DialogRootViewCallback(private val context: Context, private val dialog: BaseDialog<ViewDataBinding>) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        val rootView = LinearLayout(context)
        rootView.setFitsSystemWindows(true) // 设置根布局的参数
        rootView.setBackgroundColor(Color.TRANSPARENT) // 设置为透明颜色
        rootView.setOnClickListener(DialogOutsideClickListener(dialog))
        return rootView
    }
}
