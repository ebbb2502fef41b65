/*
 * Builds a new ShortcutTipDia on host.getActivity(), and its confirm action opens the app settings
 * screen.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.widget

class ShortcutCheckTipProvider(private val host: ShortcutCheck) : () -> ShortcutTipDia {
    override fun invoke(): ShortcutTipDia {
        return ShortcutTipDia(host.getActivity()).apply {
            onConfirm = ShortcutCheckConfirmAction(host)
        }
    }
}
