/*
 * Holds the data for one grid item; itemType returns type so the multi-type adapter can choose a
 * layout for each item.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ColorType(
    val type: Int,
    val text: String = "",
    val border: Boolean = false
) : MultiItemEntity {

    override val itemType: Int
        get() = type
}
