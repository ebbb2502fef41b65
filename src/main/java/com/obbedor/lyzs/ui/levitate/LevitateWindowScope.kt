package com.obbedor.lyzs.ui.levitate

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import com.seldeno.lib_base.ext.logError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 用作创建 [CoroutineScope] 作用域
 */
internal class LevitateWindowScope : CoroutineScope {

    /**
     * 保存所有启动的 [Job] 对象
     */
    val jobList = lazy { mutableListOf<Job>() }

    /**
     * [CoroutineScope.launch] 函数
     */
    fun launch(
        block : suspend CoroutineScope.() -> Unit,
        onStart : (() -> Unit)? = null,
        onFinally : (() -> Unit)? = null,
        context : CoroutineContext = EmptyCoroutineContext
    ) : Job = launch(context) {
        try {
            // coroutineScope waits for every child started by block, so their failures also reach
            // the catch below.
            coroutineScope {
                if (isActive) onStart?.invoke()
                if (isActive) block()
            }
        } catch (throwable : Throwable) {
            // 取消协程引起的异常不记录
            if (!throwable.javaClass.toString()
                .contains("kotlinx.coroutines.JobCancellationException", ignoreCase = true)) {
                logError(throwable, null)
            }
        } finally {
            // Once the job is cancelled, onFinally is skipped.
            if (isActive) onFinally?.invoke()
        }
    }.also { job ->
        jobList.value.apply {
            // The list is created on the first launch; a job already present is not added twice.
            if (!(job in this)) add(job)
        }
    }

    /**
     * One SupervisorJob for the scope's life: launches share it as parent, so a failing one never
     * cancels another, and cancelling the scope stops them all.
     */
    override val coroutineContext : CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
