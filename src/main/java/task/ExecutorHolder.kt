package task

/** The shared background executor (see analytics.ExecutorHolder). */
typealias ExecutorHolder = analytics.ExecutorHolder
