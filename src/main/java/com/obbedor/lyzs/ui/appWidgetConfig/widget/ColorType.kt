package com.obbedor.lyzs.ui.appWidgetConfig.widget

import e3.a_2

data class ColorType(
    val type: Int,
    val text: String = "",
    val border: Boolean = false
) : a_2 {

    /**
     * Returns type unchanged; the click listener treats type 2 as the gallery entry.
     */
    override fun a(): Int {
        return type
    }
}
