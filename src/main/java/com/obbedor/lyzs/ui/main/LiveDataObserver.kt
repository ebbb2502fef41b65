/*
 * Wraps a Kotlin (Int) -> Unit callback as a LiveData Observer.
 */
package com.obbedor.lyzs.ui.main

import androidx.lifecycle.Observer

class LiveDataObserver(private val callback: (Int) -> Unit) : Observer<Int> {
    override fun onChanged(o: Int) {
        callback(o)
    }
}
