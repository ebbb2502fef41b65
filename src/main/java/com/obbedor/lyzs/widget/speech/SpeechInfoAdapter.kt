/*
 * Binds each speech line to a chat-style row made of its text, an icon and a text color, aligned
 * left or right by speaker. Items are held as Any and cast to SpeechChildInfo in convert, so any
 * other item type throws. A sex of 1 or 2 marks one of the two speakers, and any other value, null
 * included, marks narration. The stored gender decides which speaker takes the right-hand side.
 * Padding, colors and gender are resolved lazily on first use and then kept for the adapter's
 * lifetime.
 */
package com.obbedor.lyzs.widget.speech

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.ext.DimensionUtil
import com.seldeno.lib_base.ext.hideView
import com.seldeno.lib_base.ext.showView
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import common.ApkFileReader
import app.content.model.SpeechChildInfo

//讲稿的数据信息适配器
class SpeechInfoAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_speech_info) {

    //旁白信息的内边距
    private val narrationPad by lazy {
        // Icon padding for narration rows only, 2dp converted to pixels; dialogue rows set their
        // icon padding to zero instead.
        DimensionUtil.dpToPxInt(2)
    }

    //旁白信息的字体颜色
    private val narrationColor by lazy {
        // Lazy, so the color is looked up from context only when a row is first bound.
        ContextCompat.getColor(context, R.color.main_color)
    }

    //人物对白信息的字体颜色
    private val manColor by lazy {
        ContextCompat.getColor(context, R.color.black)
    }

    //本地保存的性别，未缓存时从SpUtils读取
    private val gender by lazy {
        // A value of 0 doubles as not yet loaded: a zero in ApkFileReader.gender triggers a read
        // of the stored GENDER value, which defaults to 0. The result is cached by lazy, so this
        // adapter instance does not see later changes to the stored gender.
        if (ApkFileReader.gender == 0) {
            ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
        }
        ApkFileReader.gender
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item.apply {
            this as SpeechChildInfo
            //获取对白内容
            val changedDialogue = this.content ?: ""
            //加载控件
            holder.setText(R.id.changed_dialogue_left, changedDialogue)
            //获取到控件 男性的标志
            val select_icon_male = holder.getViewOrNull<ImageView>(R.id.select_icon_male)
            //女性的标志
            val select_icon_female = holder.getViewOrNull<ImageView>(R.id.select_icon_female)
            //内容的标记选择
            val changed_dialogue_left = holder.getViewOrNull<TextView>(R.id.changed_dialogue_left)
            //内容的标记选择的信息排版
            val changed_dialogue_left_parent =
                holder.getViewOrNull<LinearLayout>(R.id.changed_dialogue_left_parent)

            //1男 2女 其他为旁白
            val sex = this.sex ?: 0
            // Example: with gender 1, a sex 1 line shows the man icon in the female slot, aligned
            // right, and a sex 2 line shows the woman icon in the male slot, aligned left. With
            // any other gender the two sides swap.
            when (sex) {
                //男性对白
                1 -> {
                    // Each branch sets visibility, padding, image, color and gravity explicitly,
                    // because a recycled holder keeps whatever the previous item left in it. Any
                    // new branch must do the same.
                    if (gender == 1) {
                        //隐藏男性标志
                        select_icon_male?.hideView()
                        //显示女性内容标记
                        select_icon_female?.showView()
                        //内边距
                        select_icon_female?.setPadding(0, 0, 0, 0)
                        //设置图片，男的图
                        select_icon_female?.setImageResource(R.mipmap.icon_speech_man)
                        //对白，内容字体颜色
                        changed_dialogue_left?.setTextColor(manColor)
                        //对白，内容的标记，在右边显示
                        changed_dialogue_left_parent?.gravity = Gravity.RIGHT
                    } else {
                        //显示男性标志
                        select_icon_male?.showView()
                        //女性的标志-隐藏
                        select_icon_female?.hideView()
                        //设置内边距
                        select_icon_male?.setPadding(0, 0, 0, 0)
                        //设置图片，男的图
                        select_icon_male?.setImageResource(R.mipmap.icon_speech_man)
                        //对白，内容字体颜色
                        changed_dialogue_left?.setTextColor(manColor)
                        //对白，内容的标记，在左边显示
                        changed_dialogue_left_parent?.gravity = Gravity.LEFT
                    }
                }
                //女性对白
                2 -> {
                    // Mirror of the sex 1 case, with the same slots reused for the woman icon, so
                    // only the side depends on gender.
                    if (gender == 1) {
                        //显示男性标志
                        select_icon_male?.showView()
                        //女性的标志-隐藏
                        select_icon_female?.hideView()
                        //设置内边距
                        select_icon_male?.setPadding(0, 0, 0, 0)
                        //设置图片，女的图
                        select_icon_male?.setImageResource(R.mipmap.icon_speech_wuman)
                        //对白，内容字体颜色
                        changed_dialogue_left?.setTextColor(manColor)
                        //对白，内容的标记，在左边显示
                        changed_dialogue_left_parent?.gravity = Gravity.LEFT
                    } else {
                        //隐藏男性标志
                        select_icon_male?.hideView()
                        //显示女性内容标记
                        select_icon_female?.showView()
                        //内边距
                        select_icon_female?.setPadding(0, 0, 0, 0)
                        //设置图片，女的图
                        select_icon_female?.setImageResource(R.mipmap.icon_speech_wuman)
                        //对白，内容字体颜色
                        changed_dialogue_left?.setTextColor(manColor)
                        //对白，内容的标记，在右边显示
                        changed_dialogue_left_parent?.gravity = Gravity.RIGHT
                    }
                }
                //不是男女，是旁白
                else -> {
                    //显示男性标志
                    select_icon_male?.showView()
                    //隐藏女性标志
                    select_icon_female?.hideView()
                    //内边距
                    select_icon_male?.setPadding(narrationPad, narrationPad, narrationPad, narrationPad)
                    //旁白的图
                    select_icon_male?.setImageResource(R.mipmap.icon_speech_narration)
                    //旁白是这个字体颜色
                    changed_dialogue_left?.setTextColor(narrationColor)
                    //在左边显示
                    changed_dialogue_left_parent?.gravity = Gravity.LEFT
                }
            }
        }
    }
}
