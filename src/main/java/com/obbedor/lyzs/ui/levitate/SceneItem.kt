package com.obbedor.lyzs.ui.levitate

/**
 * One AI chat scene: its id (1-6 for gender 1, 1001 and up otherwise), its icon and its name as
 * resource ids.
 */
data class SceneItem(
    val id: Int,
    val iconResId: Int,
    val textResId: Int
)
