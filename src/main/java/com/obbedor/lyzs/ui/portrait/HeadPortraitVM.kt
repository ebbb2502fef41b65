/*
 * Holds the paging state that HeadPortraitAc reads and advances between requests.
 */
package com.obbedor.lyzs.ui.portrait

import com.seldeno.lib_base.base.BaseViewModel

class HeadPortraitVM : BaseViewModel() {

    var page = 1
    var hasMore = true

    override fun loadData() {
        page = 1
        hasMore = true
    }
}
