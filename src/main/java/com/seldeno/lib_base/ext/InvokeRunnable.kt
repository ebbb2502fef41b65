/*
 * Wraps a function as a Runnable; run calls target for every value of kind.
 */
package com.seldeno.lib_base.ext

class InvokeRunnable(
    val target: () -> Unit,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target()
            }

            else -> {
                target()
            }
        }
    }
}
