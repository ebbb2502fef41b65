/*
 * Holds the app-wide BrowserLinks provider that supplies page URLs to the web launcher.
 */
package com.seldeno.lib_browser

import delegate.LateInitDelegate

object UrlCallbackHolder {
    var urlCallbackDelegate by LateInitDelegate<BrowserLinks>()
}
