package com.obbedor.lyzs.ui.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import f3.d_2

class SearchTxtItemClickListener(val searchAc: SearchAc, val txtAdapter: SearchTxtAdapter) :
    d_2 {
    /**
     * Applies the full term from the adapter, not the label that may have been cut to 10
     * characters.
     */
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        searchAc.applySearchText(
            txtAdapter.getItem(position) as String
        )
    }
}
