/*
 * Forwards bottom-tab clicks to MainAc.selectTab with tracking on, so clicking the already
 * selected tab does nothing.
 */
package com.obbedor.lyzs.ui.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class TabClickListener(private val activity: MainAc) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.selectTab(position, true)
    }

}
