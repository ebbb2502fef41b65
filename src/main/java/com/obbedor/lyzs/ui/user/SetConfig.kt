package com.obbedor.lyzs.ui.user

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description: 用户我的界面 设置数据
 */
data class SetConfig(
    val iconResId: Int,
    val titleStr: String,
    val type: Int,
    override val itemType: Int
) : MultiItemEntity
