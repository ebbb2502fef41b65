package com.obbedor.lyzs.ui.search

import com.seldeno.lib_base.base.BaseViewModel

class SearchVM : BaseViewModel() {

    /**
     * Loads nothing; the hot terms come from the separate getHeatTerm extension.
     */
    override fun loadData() {
    }
}
