/*
 * Immutable value holding a speech tab's title, icon resource id and hot flag.
 */
package com.obbedor.lyzs.ui.speech

data class SpeechTab(
    val title: String,
    val iconRes: Int,
    val isHot: Boolean
)
