/*
 * Tip dialog about adding the widget, with a confirm button that runs onConfirm, a cancel button
 * and a tutorial link. The button background and the link color depend on the shared gender value,
 * which is read from SpUtils under "GENDER" while it is still 0. Both texts are turned into spans
 * by buildSpannable, and LinkMovementMethod is set on them so their clickable parts respond to
 * taps.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.base.BaseDialog
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.ext.setOnClick
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.databinding.DialogShortTipBinding
import com.obbedor.lyzs.ui.appWidgetConfig.activity.AddWidgetTutorialAc
import common.buildSpannable
import common.gender

class ShortcutTipDia(context: AppCompatActivity) :
    BaseDialog<DialogShortTipBinding>(context, 2131427428) {

    override fun getContentWidth(): Int = 300.dpToPxInt()

    /**
     * Lazy, so the color is resolved once, on first use; a gender of 1 picks one color resource
     * and any other value picks the other.
     */
    private val highColor: Int by lazy {
        if (gender == 0) {
            gender = SpUtils.getInt("GENDER", 0)
        }
        ContextCompat.getColor(context, if (gender == 1) 2131034697 else 2131034958)
    }

    /**
     * Set by the caller; it runs after the confirm button has dismissed the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        if (gender == 0) {
            gender = SpUtils.getInt("GENDER", 0)
        }
        mBinding.tvWechatLogin.setBackgroundResource(if (gender == 1) 2131165353 else 2131165401)
        mBinding.tvWechatLogin.minWidth = 100.dpToPxInt()
        mBinding.tvDisagree.minWidth = 100.dpToPxInt()
        mBinding.tvWechatLogin.text = "前往设置"
        mBinding.tvDisagree.text = "取消"
        mBinding.tvTitle.text = "组件添加说明"
        mBinding.tvWechatLogin.setOnClick {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // screen with the dialog already gone.
            dismiss()
            onConfirm?.invoke()
        }
        mBinding.tvDisagree.setOnClick { dismiss() }
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap highlight on the clickable spans.
        mBinding.tvContent.highlightColor = Color.TRANSPARENT
        val str = context.getString(R.string.desktop_shortcut)
        mBinding.tvContent.text = context.getString(R.string.desktop_shortcut_content).buildSpannable(
            highColor,
            ArrayList<Pair<String, ((String) -> Unit)?>>().apply {
                // The shortcut phrase is paired with a null action, unlike the tutorial phrase
                // below, which gets a click handler.
                add(str to null)
            }
        )
        mBinding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvTip.highlightColor = Color.TRANSPARENT
        mBinding.tvTip.text = "若多次添加失败，请从桌面添加。查看教程→"
            .buildSpannable(
                highColor,
                ArrayList<Pair<String, ((String) -> Unit)?>>().apply {
                    // Tapping this phrase closes the dialog and opens the widget tutorial
                    // activity.
                    add("查看教程→" to { _: String ->
                        dismiss()
                        context.startActivity(Intent(context, AddWidgetTutorialAc::class.java))
                    })
                }
            )
    }

}
