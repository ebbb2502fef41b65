package com.obbedor.lyzs.ui.vip

/**
 * 用户评论
 */
data class UserEvaluate(val imageResId: Int, val name: String, val tag: String, val content: String)
