/*
 * Broadcast receiver that runs its callback on every broadcast, ignoring the context and the
 * intent's contents.
 */
package com.obbedor.lyzs.ui.appWidget.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AddSuccessReceiver(private val callback: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        callback.invoke()
    }
}
