package com.obbedor.lyzs.ui.search

import com.seldeno.lib_base.base.BaseViewModel

class SearchVM : BaseViewModel() {

    /**
     * Loads nothing; the search terms come from the separate heatTermFlow extension.
     */
    override fun loadData() {
    }
}
