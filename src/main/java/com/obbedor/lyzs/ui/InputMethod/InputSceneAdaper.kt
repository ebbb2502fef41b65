/*
 * Binds scene items to list rows, each row showing an icon and a text taken from resource ids.
 */
package com.obbedor.lyzs.ui.InputMethod

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbedor.lyzs.R
import com.obbedor.lyzs.ui.levitate.SceneItem

class InputSceneAdaper : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_input_scene, null)  {


    override fun convert(holder: BaseViewHolder, item: Any) {
        // The adapter is typed on Any, so this cast throws ClassCastException if any other type is
        // in the data list.
        item as SceneItem
        holder.setImageResource(R.id.iv_item, item.iconResId)
        holder.setText(R.id.tv_item, item.textResId)
    }
}
