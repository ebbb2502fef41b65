/*
 * Bridges an EditText's text changes into a producer channel, removing the watcher once the
 * channel closes.
 */
package com.seldeno.lib_base.ext

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun EditText.textChangeFlowBody(channel: ProducerScope<String>) {
    val watcher = TextChangeWatcher(channel)
    addTextChangedListener(watcher)
    channel.awaitClose {
        removeTextChangedListener(watcher)
    }
}
