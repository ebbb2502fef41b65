/*
 * Binds ArticleInfo rows. Glide loads the cover with a placeholder and a 500 ms cross-fade, and
 * SpeechSettings.gender sets the tint of the heat count and its icon. The title and the heat
 * number are set as text.
 */
package com.obbedor.lyzs.ui.tutorial

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.utils.SpUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import config.SpeechSettings
import app.content.model.ArticleInfo
import com.seldeno.lib_base.R as BaseR

class TutorialAdapter : BaseQuickAdapter<ArticleInfo, BaseViewHolder>(R.layout.item_tutorial, null) {
    override fun convert(holder: BaseViewHolder, item: ArticleInfo) {
        holder.getViewOrNull<ImageView>(R.id.image)?.let { imageView ->
            val coverUrl = item.image ?: ""
            Glide.with(imageView.context)
                .load(coverUrl)
                .placeholder(BaseR.drawable.ic_default_img)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(imageView)
        }

        // Gender 0 means not yet loaded, so it is read from SpUtils under GENDER. A value of 1
        // colors the heat text with female_color, and anything else uses color_3385FF.
        if(SpeechSettings.gender == 0 ) SpeechSettings.gender = SpUtils.getInt("GENDER", 0)
        val textColorForGender =if(SpeechSettings.gender == 1) R.color.female_color else R.color.color_3385FF
        holder.setTextColor(R.id.heatText, ContextCompat.getColor(context, textColorForGender))
        val heatIcon = holder.getView<ImageView>(R.id.heatIcon)
        if(SpeechSettings.gender == 0 ) SpeechSettings.gender = SpUtils.getInt("GENDER", 0)
        if(SpeechSettings.gender == 1){
            heatIcon.setColorFilter(ContextCompat.getColor(context, R.color.female_color))
        }else{
            // The filter is cleared in this branch because a recycled holder may still carry the
            // female tint.
            heatIcon.clearColorFilter()
        }
        holder.setText(R.id.titleText, item.title ?: "")
        // A null heat shows as 0.
        holder.setText(R.id.heatText, (item.heat ?:0).toString())
    }
}
