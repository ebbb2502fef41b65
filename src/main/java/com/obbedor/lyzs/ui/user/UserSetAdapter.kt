/*
 * Binds the SetConfig rows of the settings list, picking the plain layout or the switch layout by
 * itemType. Only switch rows touch shared state: they show the stored gender setting and pass
 * toggles to onItemSelected, which the owner sets.
 */
package com.obbedor.lyzs.ui.user

import apk.ApkFileReader
import com.seldeno.lib_base.utils.SpUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.obbedor.lyzs.R

class UserSetAdapter : BaseMultiItemQuickAdapter<SetConfig, BaseViewHolder>() {

    /**
     * Called with 0 when the switch turns on and 1 when it turns off; while null, toggles are
     * ignored.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    init {
        // item type 0: plain entry, item type 1: entry with a switch
        addItemType(
            0,
            R.layout.item_user_set
        )
        addItemType(
            1,
            R.layout.item_user_set2
        )
    }

    override fun convert(holder: BaseViewHolder, item: SetConfig) {
        holder.setImageResource(R.id.iconImageView, item.iconResId)
        holder.setText(R.id.titleTextView, item.titleStr)
        if (item.itemType == 1) {
            holder.getViewOrNull<SwitchButton>(R.id.switchButton)?.let { switchButton ->
                if (ApkFileReader.gender == 0) {
                    // A gender of 0 counts as not loaded yet, so the stored GENDER value (default
                    // 0) is read; the switch is on for every value except 2.
                    ApkFileReader.gender = SpUtils.getInt("GENDER", 0)
                }
                switchButton.setChecked(ApkFileReader.gender != 2)
                // Set after setChecked, so showing the current state does not fire the callback.
                switchButton.setOnCheckedChangeListener { _, isChecked ->
                    onItemSelected?.invoke(if (isChecked) 0 else 1)
                }
            }
        }
    }
}
