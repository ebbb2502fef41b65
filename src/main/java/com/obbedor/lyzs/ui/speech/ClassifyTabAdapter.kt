/*
 * Draws category tabs. The row at selectedPosition gets a selected background and white text, and
 * the other rows get a plain background and a resource text color. Which background pair is used
 * depends on ApkFileReader.gender: 1 picks one set and any other value picks the other.
 * selectedPosition starts at -1, so no tab is highlighted until it is set, and rows only change
 * when they are bound again.
 */
package com.obbedor.lyzs.ui.speech

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import common.ApkFileReader
import app.content.model.TopicCategory

class ClassifyTabAdapter : BaseQuickAdapter<TopicCategory, BaseViewHolder>(
    2131427442
) {
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: TopicCategory) {
        helper.setText(2131232273, item.name)
        if (helper.adapterPosition == selectedPosition) {
            // While gender is 0, it is reloaded from the GENDER preference on every bind. A stored
            // or missing value of 0 keeps it at 0, and the else backgrounds apply.
            if (ApkFileReader.gender == 0) {
                ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
            }
            val chooseBg = when (ApkFileReader.gender) {
                1 -> 2131165322
                else -> 2131165324
            }
            helper.setBackgroundResource(2131232273, chooseBg)
            helper.setTextColor(2131232273, Color.WHITE)
        } else {
            if (ApkFileReader.gender == 0) {
                ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
            }
            val normalBg = when (ApkFileReader.gender) {
                1 -> 2131165321
                else -> 2131165323
            }
            helper.setBackgroundResource(2131232273, normalBg)
            helper.setTextColor(2131232273, ContextCompat.getColor(context, 2131034185))
        }
    }
}
