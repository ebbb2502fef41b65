/*
 * A view model whose loadData is empty, so it loads nothing.
 */
package com.obbedor.lyzs.ui.emoticon;

import com.seldeno.lib_base.base.BaseViewModel;

public final class NullVM extends BaseViewModel {

    @Override
    public final void loadData() {

    }
}
