/*
 * Pushes each edit of watched text into a producer channel as a string; the before and after
 * callbacks do nothing.
 */
package com.seldeno.lib_base.ext

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangeWatcher(val channel: ProducerScope<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            // trySend never suspends; if the channel is full or closed, this text is dropped.
            channel.trySend(it.toString()) // 发送文本变化事件
        }
    }
}
