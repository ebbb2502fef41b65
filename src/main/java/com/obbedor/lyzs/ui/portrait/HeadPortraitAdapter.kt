/*
 * Binds each portrait URL to a list cell: Glide loads the image with a placeholder, and the
 * download icon is tinted according to the stored gender. Taps on the download icon arrive as
 * child clicks because of the registration in init.
 */
package com.obbedor.lyzs.ui.portrait

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.utils.SpUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import config.SpeechSettings

class HeadPortraitAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_head_protrait, null) {

    init {
        addChildClickViewIds(R.id.downloadImage)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.pictureImage).apply {
            Glide.with(context)
                .load(item)
                .placeholder(R.mipmap.img_def_image)
                .into(this)
        }
        holder.getView<ImageView>(R.id.downloadImage).apply {
            // For male, tintColor is TRANSPARENT, which clears any filter so the icon keeps its
            // own colours. Every other gender gets woman_color.
            if (tintColor == Color.TRANSPARENT)clearColorFilter()
            else setColorFilter(tintColor)
        }
    }

    /**
     * Computed once, on the first bind. A gender change after that does not affect this adapter.
     */
    private val tintColor by lazy {
        if (SpeechSettings.gender == HeadPortraitAc.DEFAULT_VALUE) SpeechSettings.gender =
            SpUtils.getInt("GENDER", HeadPortraitAc.DEFAULT_VALUE)
        when (SpeechSettings.gender) {
            HeadPortraitAdapter.MALE -> Color.TRANSPARENT
            else -> ContextCompat.getColor(context, R.color.woman_color)
        }
    }

    companion object{
        const val MALE = 1
    }

}
