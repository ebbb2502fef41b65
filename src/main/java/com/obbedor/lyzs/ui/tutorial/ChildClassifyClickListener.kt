/*
 * Forwards a tapped row's position to the ChildClassifyAdapter given at construction and ignores
 * the adapter passed with the click.
 */
package com.obbedor.lyzs.ui.tutorial

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChildClassifyClickListener(private val adapter: ChildClassifyAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.selectPosition(position)
    }
}
