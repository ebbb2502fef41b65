package analytics

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's one background executor, shared by analytics, start-up tasks and the cache cleaner. */
object ExecutorHolder {
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
