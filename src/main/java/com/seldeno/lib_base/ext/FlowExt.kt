/*
 * Launches collection of a flow from an activity or fragment, with operators that shift upstream
 * work onto IO or log upstream errors. Each collecting helper wraps collection in try/catch, so
 * any Exception ends collection silently. A null collector still drains the flow, running upstream
 * work while discarding values.
 */
package com.seldeno.lib_base.ext

import androidx.appcompat.app.AppCompatActivity
import com.seldeno.lib_base.base.BaseVMBActivity
import com.seldeno.lib_base.base.BaseVMBFragment
import com.obbedor.lyzs.ui.feedback.FeedbackHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

/**
 * 在 IO 调度器上收集流，忽略收集时抛出的异常
 */
fun Flow<Any?>.collectInActivity(activity: FeedbackHistoryActivity) {
    // Values are discarded, so collection only runs the upstream for its side effects, on the IO
    // dispatcher handed to launchInActivity.
    activity.launchInActivity({
        try {
            this@collectInActivity.collect {

            }

        } catch (e: Exception) {

        }
    }, Dispatchers.IO)
}

/**
 * 在主线程收集流，没有 collector 时只消费数据，忽略收集时抛出的异常
 */
@JvmName("collectMainExt")
fun <T> Flow<T>.collectMain(activity: AppCompatActivity, collector: FlowCollector<T>?) {
    activity.launchScoped({
        try {
            // Without a collector the flow is still drained, so upstream work runs and values are
            // dropped.
            if (collector == null) {
                this@collectMain.collect {

                }
            } else {
                this@collectMain.collect(collector)
            }
        } catch (e: Exception) {

        }
    }, Dispatchers.Main)
}


/**
 * 在 Activity 作用域中收集流，没有 collector 时只消费数据，忽略收集时抛出的异常
 */
@JvmName("collectMainVmActivityExt")
fun <T> Flow<T>.collectMainVmActivity(activity: BaseVMBActivity<*, *>, collector: FlowCollector<T>?) {
    // No dispatcher is passed here, unlike collectMain and collectInActivity.
    activity.launchIoInActivity({
        try {
            if (collector == null) {
                this@collectMainVmActivity.collect {

                }
            } else {
                this@collectMainVmActivity.collect(collector)
            }
        } catch (e: Exception) {

        }
    })
}


/**
 * 在 Fragment 作用域中收集流，没有 collector 时只消费数据，忽略收集时抛出的异常
 */
fun <T> Flow<T>.collectMainVmFragment(fragment: BaseVMBFragment<*, *>, collector: FlowCollector<T>?) {
    // Same null-collector and silent-catch pattern as collectMainVmActivity, launched through
    // launchInFragment without a dispatcher argument.
    fragment.launchInFragment({
        try {
            if (collector == null) {
                this@collectMainVmFragment.collect {

                }
            } else {
                this@collectMainVmFragment.collect(collector)
            }
        } catch (e: Exception) {

        }
    })
}


/**
 * 让上游流运行在 IO 调度器上
 */
@JvmName("withFlowContextExt")
public fun <T> Flow<T>.withFlowContext(): Flow<T> {
    // Only operators upstream of this call move to IO; the downstream collector keeps the context
    // it was launched in.
    return flowOn(Dispatchers.IO)
}

/**
 * 捕获上游流的异常并记录，收集方只收到正常数据
 */
fun <T> Flow<T>.withFlowCatch(): Flow<T> = catch { logError(it) }

/*
 * The same calls with the flow passed first: collectMain(flow, activity, collector).
 */
fun <T> collectMain(flow: Flow<T>, activity: AppCompatActivity, collector: FlowCollector<T>?) =
    flow.collectMain(activity, collector)

fun <T> collectMainVmActivity(flow: Flow<T>, activity: BaseVMBActivity<*, *>, collector: FlowCollector<T>?) =
    flow.collectMainVmActivity(activity, collector)

fun <T> withFlowContext(flow: Flow<T>): Flow<T> = flow.withFlowContext()
