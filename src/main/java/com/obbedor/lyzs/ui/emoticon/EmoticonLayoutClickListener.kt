package com.obbedor.lyzs.ui.emoticon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import f3.d_2

class EmoticonLayoutClickListener(private val layout: EmoticonItemLayout) :
    d_2 {
    /**
     * Forwards every item click to the layout's own click listener.
     */
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        layout.callOnClick()
    }
}
