/*
 * Holds one reviewer's avatar drawable, display name and review text.
 */
package com.obbedor.lyzs.ui.vip

import androidx.annotation.DrawableRes

data class VipEvaluate(
    @DrawableRes
    val headRes: Int,
    val name: String,
    val content: String
)
