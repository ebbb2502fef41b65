/*
 * Binds scene items into a list where only the row at selectedPosition shows the VIP tag and the
 * selection frame, styled by the stored gender. Changing selectedPosition alone redraws nothing,
 * so the owner must refresh the rows afterward.
 */
package com.obbedor.lyzs.ui.levitate

import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import g1.ApkFileReader

class LevitateSceneAdaper : BaseQuickAdapter<SceneItem, BaseViewHolder>(R.layout.item_levitate_scene) {

    /**
     * -1 matches no adapter position, so no row is selected.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: SceneItem) {
        val isSelected = selectedPosition == holder.adapterPosition
        // Rows are recycled, so unselected rows must hide both views explicitly.
        holder.setGone(R.id.vip_tag, !isSelected)
        holder.setGone(R.id.select_view, !isSelected)
        holder.setText(R.id.label, item.textResId)
        holder.setImageResource(R.id.image, item.iconResId)
        if (isSelected) {
            // Gender 1 picks the male drawables; any other value, including 0 when nothing is
            // stored, picks the female ones.
            if (ApkFileReader.gender == 0) {
                ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
            }
            if (ApkFileReader.gender == 1) {
                holder.setImageResource(R.id.vip_tag, R.drawable.ic_vip_mode_male)
                holder.setBackgroundResource(R.id.select_view, R.drawable.bg_select_scene_man)
            } else {
                holder.setImageResource(R.id.vip_tag, R.drawable.ic_vip_mode_female)
                holder.setBackgroundResource(R.id.select_view, R.drawable.bg_select_scene)
            }
        }
    }

}
