/*
 * Provides a collectMain helper that launches collection of a Flow in a LevitateWindowScope with
 * Dispatchers.Main as the launch context. The same behaviour is offered as an extension and as a
 * plain function. Exceptions thrown while collecting are swallowed inside the launched block.
 */
package com.obbedor.lyzs.ext

import com.obbedor.lyzs.ui.levitate.LevitateWindowScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 安全的 collectMain 扩展函数，在主线程收集
@JvmName("collectMainExt")
internal fun <T> Flow<T>.collectMain(scope: LevitateWindowScope, collector: FlowCollector<T>?) {
    scope.launch({
        try {
            // A null collector still drives the flow through NoOpCollector, so upstream side
            // effects run even though the values are dropped.
            if (collector == null) {
                this@collectMain.collect(NoOpCollector)
            } else {
                this@collectMain.collect(collector) // 调用原始 collect
            }
        } catch (e: Exception) {
            // 捕获异常（如协程作用域取消），静默处理
        }
    }, context = Dispatchers.Main)
}

internal fun <T> collectMain(flow: Flow<T>, scope: LevitateWindowScope, collector: FlowCollector<T>?) =
    flow.collectMain(scope, collector)
