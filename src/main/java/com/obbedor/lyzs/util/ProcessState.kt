package com.obbedor.lyzs.util

/** Whether this is the app's main process, worked out once by DeviceInfoProvider.isMainProcess. */
object ProcessState {
    /** 0 not yet known, 1 the main process, 2 another process. */
    var mainStatus = 0
    var processName: String? = null
}
