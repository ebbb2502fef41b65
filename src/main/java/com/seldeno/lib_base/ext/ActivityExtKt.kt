package com.seldeno.lib_base.ext

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.seldeno.lib_base.base.BaseVMBFragment
import com.seldeno.lib_base.utils.IntentContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.LogUtil

/**
 * 注册结果回调扩展函数
 *
 * @param activity 宿主 ComponentActivity，用于注册 ActivityResultLauncher
 * @param intent   要启动的 Intent
 * @param callback 结果回调，参数：
 *                 1: 结果码
 *                 2: 返回的 Intent
 */
fun registerResult(activity: ComponentActivity, intent: Intent, callback: (Int, Intent?) -> Unit) =
    activity.registerResult(intent, callback)

@JvmName("registerResultExt")
fun ComponentActivity.registerResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
    val contract = IntentContract()
    val wrapper = ActivityResultCallback<Pair<Int, Intent?>> { callback(it.first, it.second) }

    // This overload is not tied to a lifecycle, so it may be called after onStart, but it must be
    // unregistered by hand. The key is per activity instance, so repeated calls reuse it.
    val launcher = activityResultRegistry.register(
        hashCode().toString() + "IntentContract", contract, wrapper
    )

    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.unregister()
            }
        }
    })

    // Launching happens only after registration, which the launcher requires.
    launcher.launch(intent)
}

/**
 * 在 Fragment 中启动一个协程。
 *
 * @param block 要执行的挂起代码块。
 *
 */
fun BaseVMBFragment<*, *>.launchInFragment(
    block: suspend CoroutineScope.() -> Unit,
) {
    // Scoped to the ViewModel, so the coroutine outlives the fragment's view and ends when the
    // ViewModel is cleared.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}


/**
 * The same log written as an extension on the logged value: "text".logError("TAG"), e.logError().
 * Receivers are limited to text, numbers and throwables, so that a plain logError("text") called
 * inside a class still reaches the function below rather than logging the enclosing object.
 */
fun CharSequence?.logError(tag: String? = null) = logError(this as Any?, tag)

fun Number?.logError(tag: String? = null) = logError(this as Any?, tag)

fun Throwable?.logError(tag: String? = null) = logError(this as Any?, tag)

/**
 * 使用 [LogUtil] 打印可格式化的异常。
 *
 * @param any 要记录的异常、任何其他对象。
 * @param tag 此错误日志记录的可选标签。
 */
fun logError(any: Any?, tag: String? = null) {
    // With logging off, nothing is printed, not even the stack trace.
    if (!LogUtil.enabled) return
    var errorMessage = ""
    when (any) {
        is Throwable -> {
            any.printStackTrace()
            // A null message is appended as the text "null".
            errorMessage += any.localizedMessage
        }

        else -> {
            errorMessage = any?.toString() ?: "is NULL"
        }
    }
    if (tag != null) errorMessage = "$tag : $errorMessage"
    LogUtil.logWithCaller(errorMessage)
}
