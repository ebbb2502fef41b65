/*
 * Gives each activity one cached coroutine scope, stored under its hash code in a shared map, and
 * launches blocks into it on a chosen dispatcher. The first launch for an activity creates the
 * scope and registers a lifecycle observer that removes and cancels it at ON_DESTROY. Later
 * launches reuse the stored scope, and errors from blocks are logged unless they are job
 * cancellations.
 */
package com.seldeno.lib_base.ext

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

val mainHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
}
/**
 * A ConcurrentHashMap lets launchScoped read and write the cache from any thread.
 */
val cacheMap by lazy { ConcurrentHashMap<Int, CoroutineScope>() }

fun AppCompatActivity.launchOnMain(block: suspend CoroutineScope.() -> Unit) =
    launchScoped(block, Dispatchers.Main)

fun AppCompatActivity.launchOnBackground(block: suspend CoroutineScope.() -> Unit) =
    launchScoped(block, Dispatchers.IO)

fun AppCompatActivity.launchScoped(
    block: suspend CoroutineScope.() -> Unit,
    coroutineContext: CoroutineDispatcher
): Job {
    val hashCode: Int = this.hashCode()
    val coroutineScope = if (cacheMap.containsKey(hashCode))
        cacheMap[hashCode]
    else
        null
    val myCoroutineScope =
    if (coroutineScope == null || coroutineScope is List<*> && coroutineScope.isEmpty() || coroutineScope is Map<*, *> && coroutineScope.isEmpty()) {
        // SupervisorJob keeps one failed child from cancelling the scope or its other children;
        // Main.immediate is replaced per launch by the given dispatcher.
        val newCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // Register the lifecycle observer on the main thread
        val register = {
            try {
                // If the activity is already destroyed when registration runs, ON_DESTROY will not
                // arrive, so the scope is dropped here; remove(key, value) drops it only while the
                // entry still holds this scope.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    cacheMap.remove(hashCode, newCoroutineScope)
                    runCatching { newCoroutineScope.cancel() }
                } else
                lifecycle?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (Lifecycle.Event.ON_DESTROY == event) {
                            if (hashCode != Integer.MIN_VALUE && cacheMap.containsKey(hashCode))
                                cacheMap.remove(hashCode)

                            runCatching { newCoroutineScope.cancel() }
                            lifecycle?.removeObserver(this)
                        }
                    }
                })
            } catch (e: Throwable) {
                logError(e)
            }
        }

        // Stored before registration, which may be posted, so launches in the meantime reuse this
        // scope.
        cacheMap.put(hashCode, newCoroutineScope)
        // Lifecycle observers must be added on the main thread, so other threads post registration
        // to mainHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // already on main thread
            register()
        } else {
            mainHandler.post { register() }
        }

        newCoroutineScope
    } else
        coroutineScope

    // The job is a child of the scope's SupervisorJob, so it is cancelled at ON_DESTROY.
    return myCoroutineScope.launch(
        coroutineContext
    ) {
        try {
            block.invoke(this)
        } catch (e: Throwable) {
            // Matching on the class name keeps the JobCancellationException raised by cancelling
            // the scope out of the log.
            if (e.javaClass.toString()
                    .contains("kotlinx.coroutines.JobCancellationException", true)
                    .not()
            )
                logError(e)
        }
    }

}

/**
 * 在主线程中启动协程
 *
 * @param block 代码块
 */
fun CoroutineScope.launchInScope(
    block: suspend CoroutineScope.() -> Unit
) {
    // The job belongs to the receiver scope, and the dispatcher is forced to Main.
    launch(Dispatchers.Main
    ) {
        try {
            block.invoke(this)
        } catch (e: Throwable) {
            if (e.javaClass.toString()
                    .contains("kotlinx.coroutines.JobCancellationException", true)
                    .not()
            )
                logError(e)
        }
    }
}
