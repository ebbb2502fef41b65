/*
 * A MagicIndicator navigator adapter over the categories in list. getCount sizes the tab bar from
 * list. getIndicator draws one rounded line tinted by SpeechSettings.gender. getTitleView builds a
 * scaling title for each tab and passes its click, with the tab index, to
 * ClassifyItemClickListener.
 */
package com.obbedor.lyzs.ui.tutorial

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.ext.dpToPx
import com.seldeno.lib_base.ext.dpToPxInt
import com.seldeno.lib_base.utils.SpUtils
import com.obbedor.lyzs.R
import com.obbedor.lyzs.widget.ScaleTransitionPagerTitleView
import config.SpeechSettings
import app.content.model.ArticleCategory
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ClassifyMIdapter : CommonNavigatorAdapter() {
    /**
     * The list is filled from outside. getTitleView reads list[index] directly, so the navigator
     * must be refreshed whenever its size changes.
     */
    val list: MutableList<ArticleCategory> by lazy { mutableListOf() }
    
    /**
     * Lambda 属性：页面可以通过这个来决定点击一下发生后做什么
     */
    var onTabClick: ((Int) -> Unit)? = null

    override fun getCount(): Int{
        return list.size
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            // Gender 0 triggers a read from SpUtils. A value of 1 gives female_color, and any
            // other value gives color_3385FF.
            if (SpeechSettings.gender == 0) SpeechSettings.gender = SpUtils.getInt("GENDER", 0)
            val colorRes = if(SpeechSettings.gender == 1) R.color.female_color else R.color.color_3385FF
            setColors(ContextCompat.getColor(context, colorRes))
            roundRadius = 3.dpToPx()
        }
    }
    override fun getTitleView(context: Context, index: Int): ScaleTransitionPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            // Both colors are equal, so a selected tab stands out only by scale. For example, an
            // unselected title shrinks to 0.778 of 18dp, which is about 14dp.
            normalColor = Color.parseColor("#333333") // 普通颜色
            selectedColor = Color.parseColor("#333333") // 选中颜色
            text = list[index].name ?: ""
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx())
            minScale = 0.778f
            setOnClickListener(ClassifyItemClickListener(this@ClassifyMIdapter,index))
            setPadding(2.dpToPxInt(), 0, 2.dpToPxInt(), 0)
        }
    }

}
