/*
 * Forwards a tapped term to SearchAc.applySearchText. It reads the term from txtAdapter by
 * position, so the clicked list must be backed by that same adapter.
 */
package com.obbedor.lyzs.ui.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchTxtItemClickListener(val searchAc: SearchAc, val txtAdapter: SearchTxtAdapter) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        searchAc.applySearchText(
            txtAdapter.getItem(position) as String
        )
    }
}
