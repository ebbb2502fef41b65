package com.obbedor.lyzs.ui.appWidgetConfig.widget

import com.seldeno.lib_base.ext.SettingsExt

/**
 * Confirm handler that opens the app settings screen from host.getActivity().
 */
class ShortcutCheckConfirmAction(private val host: ShortcutCheck) : () -> Unit {
    override fun invoke() {
        SettingsExt.openAppSettings(host.getActivity())
    }
}
