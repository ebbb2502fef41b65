package com.seldeno.lib_base.ext

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs in the ViewModel's scope, so it is cancelled when the ViewModel is cleared, not when the
 * activity is destroyed.
 */
fun BaseVMBActivity<*, *>.launchInActivity(
    block: suspend CoroutineScope.() -> Unit,
    coroutineContext: CoroutineDispatcher = Dispatchers.Main,
): Job = viewModel.viewModelScope.launch(coroutineContext) {
    block()
}


/** 在 ViewModel 中启动一个协程。 */
@JvmName("launchInViewModelExt")
fun BaseViewModel.launchInViewModel(
    block: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend (Throwable) -> Unit = {},
    finallyBlock: suspend CoroutineScope.() -> Unit = {},
) {
    viewModelScope.launchInScope {
        // catchBlock receives every Throwable, including CancellationException on cancellation.
        // finallyBlock always runs.
        try {
            block()
        } catch (e: Throwable) {
            catchBlock(e)
        } finally {
            finallyBlock()
        }
    }
}

/** The block alone, as most callers write it: launchInViewModel { ... }. */
fun BaseViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit) =
    launchInViewModel(block, {}, {})

fun launchInViewModel(
    viewModel: BaseViewModel,
    block: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend (Throwable) -> Unit = {},
    finallyBlock: suspend CoroutineScope.() -> Unit = {},
) = viewModel.launchInViewModel(block, catchBlock, finallyBlock)

/** 在 ViewModel 中启动一个 IO 协程。 */
fun BaseViewModel.launchIoInViewModel(
    block: suspend CoroutineScope.() -> Unit,
) {
    // With these empty handlers, any exception from block is caught and dropped.
    val catchBlock: suspend (Throwable) -> Unit = {}
    val finallyBlock: suspend CoroutineScope.() -> Unit = {}
    viewModelScope.launchInScope {
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: Throwable) {
            catchBlock(e)
        } finally {
            finallyBlock()
        }
    }
}


/** 使用 Dispatchers.Main 在 Activity 中启动一个协程。 */
fun BaseVMBActivity<*, *>.launchMainInActivity(
    block: suspend CoroutineScope.() -> Unit,
): Job = launchInActivity(block, Dispatchers.Main)

/**
 * Despite the name, the block runs on the main thread: its callers touch views. They move their
 * blocking work off it themselves (runOnIo / runOnDefault).
 */
@JvmName("launchIoInActivityExt")
fun BaseVMBActivity<*, *>.launchIoInActivity(
    block: suspend CoroutineScope.() -> Unit,
): Job = launchInActivity(block, Dispatchers.Main)

fun launchIoInActivity(activity: BaseVMBActivity<*, *>, block: suspend CoroutineScope.() -> Unit): Job =
    activity.launchIoInActivity(block)

/** Cancels the job if it is still running; a null or finished job is left alone. */
@JvmName("cancelJobExt")
fun Job?.cancelJob() {
    if (this?.isActive == true) cancel()
}

fun cancelJob(job: Job?) = job.cancelJob()


/**
 * Runs the lambda on IO and resumes the caller on its own dispatcher with the result.
 */
suspend fun <T> runOnIo(block: suspend CoroutineScope.() -> T): T =
    withContext(context = Dispatchers.IO, block = block)

suspend fun <T> runOnMain(block: suspend CoroutineScope.() -> T): T =
    withContext(context = Dispatchers.Main, block = block)

/** Runs CPU-bound work (bitmaps, files) on the Default dispatcher and returns its result. */
suspend fun <T> runOnDefault(block: suspend CoroutineScope.() -> T): T =
    withContext(context = Dispatchers.Default, block = block)

/**
 * 监听 [EditText] 文本变化，并将变化后的 [CharSequence] 作为 Flow 数据向外发送
 * 内部使用 callbackFlow 构建
 */
fun EditText.textChangeFlow(): Flow<String> {
    // The watcher sends each change; the body removes it when the collector stops.
    return callbackFlow {
        textChangeFlowBody(this)
    }
}
