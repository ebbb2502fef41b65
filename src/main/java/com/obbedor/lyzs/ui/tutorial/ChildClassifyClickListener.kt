package com.obbedor.lyzs.ui.tutorial

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class ChildClassifyClickListener(private val adapter: ChildClassifyAdapter) : f3.d_2 {
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Selection goes to the bound adapter, not the callback's adapter argument.
        this.adapter.selectPosition(position)
    }
}
