package com.seldeno.lib_splash.ui

import androidx.lifecycle.Observer

/**
 * As an Observer<Any?>, this attaches to any LiveData; values reach the callback without a T
 * check.
 */
class LiveDataObserver<T>(
    private val callback: (T?) -> Unit,
    private val kind: Int,
) : Observer<Any?> {

    // every kind forwards the value to the callback unchanged
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        (callback as (Any?) -> Unit).invoke(o)
    }
}
