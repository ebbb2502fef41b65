package m4

/** The shared background executor (see analytics.ExecutorHolder). */
typealias ExecutorHolder = analytics.ExecutorHolder
