/*
 * Returns the root view above the activity's content view, and throws if android.R.id.content is
 * not found.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

import android.view.View

class ShortcutCheckRootView(private val host: ShortcutCheck) : () -> View {
    override fun invoke(): View {
        return host.getActivity().findViewById<View>(android.R.id.content)!!.rootView
    }
}
