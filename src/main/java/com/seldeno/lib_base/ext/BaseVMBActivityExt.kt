/*
 * Launches a coroutine in the receiver scope that passes any throwable to error, or logs it when
 * error is null, then runs finallyBlock.
 */
package com.seldeno.lib_base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchSafely(
    tryBlock: suspend CoroutineScope.() -> Unit,
    error: ((Throwable) -> Unit)? = null,
    finallyBlock: (() -> Unit)? = null
) = launch(
) {
    try {
        tryBlock()

    } catch (e: Throwable) {
        error?.invoke(e) ?: logError(e)
    } finally {
        finallyBlock?.invoke()
    }
}
