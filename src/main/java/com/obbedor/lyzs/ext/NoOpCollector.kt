/*
 * A FlowCollector that does nothing with any value emitted into it.
 */
package com.obbedor.lyzs.ext

import kotlinx.coroutines.flow.FlowCollector

// 空采集器，不处理任何数据
internal val NoOpCollector = object : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {} // 空实现，不处理数据
}
