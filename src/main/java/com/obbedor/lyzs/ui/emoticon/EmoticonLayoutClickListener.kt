/*
 * Makes a tap on any list item act as a click on one EmoticonItemLayout, whichever item was
 * tapped.
 */
package com.obbedor.lyzs.ui.emoticon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class EmoticonLayoutClickListener(private val layout: EmoticonItemLayout) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        layout.callOnClick()
    }
}
