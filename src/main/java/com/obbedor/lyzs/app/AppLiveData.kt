/*
 * Holds shared observable channels that carry Int or Boolean values between components. Each
 * channel is created lazily on first access and then reused.
 */
package com.obbedor.lyzs.app

import com.kunminx.architecture.ui.callback.UnPeekLiveData

object AppLiveData {
    val tryoutNumChange by lazy {
        UnPeekLiveData<Int>()
    }

    val sceneChange by lazy {
        UnPeekLiveData<Int>()
    }

    val widgetAddSuccess by lazy {
        UnPeekLiveData<Int>()
    }

    val genderChange by lazy {
        UnPeekLiveData<Int>()
    }

    val searchHistoryChange by lazy {
        UnPeekLiveData<Boolean>()
    }
}
