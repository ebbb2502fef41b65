package com.obbedor.lyzs.ui.speech

import androidx.lifecycle.Observer

// Forwards each observed value to handler.
class SpeechDataObserver(val handler: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Null values are forwarded as well, so handler must accept null.
     */
    override fun onChanged(it: Any?) {
        handler.invoke(it)
    }
}
