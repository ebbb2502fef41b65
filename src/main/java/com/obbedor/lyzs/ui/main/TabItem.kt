/*
 * One bottom tab: its label and its selected and unselected icon resources.
 */
package com.obbedor.lyzs.ui.main

data class TabItem(
    val name: String,
    val selectResId: Int,
    val unSelectResId: Int
)
