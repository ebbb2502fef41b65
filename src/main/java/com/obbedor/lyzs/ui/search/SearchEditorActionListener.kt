/*
 * Handles the keyboard's search action for two screens, chosen by type: 0 submits the search on
 * SearchAc, and any other value calls toVip on SearchSpeechAc's searchHelper. Returning true
 * consumes the action; any other action returns false, so default handling continues.
 */
package com.obbedor.lyzs.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.seldeno.lib_base.base.BaseVMBActivity

class SearchEditorActionListener(val activity: BaseVMBActivity<*, *>, val type: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (activity as SearchAc).submitSearch()
                    return true
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (activity as SearchSpeechAc).searchHelper.toVip()
                    return true
                }
            }
        }
        return false
    }
}
