package com.obbedor.lyzs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * App-wide signals (App.appViewModel). The user and VIP state has one signal, userInfoChange,
 * posted with a timestamp whenever the user logs in or out, the token or member is refreshed or an
 * order is paid; the other names screens observe or post it under are the same LiveData.
 */
class AppViewModel : ViewModel() {

    val userInfoChange = MutableLiveData<Long>()

    val vipTimeChange get() = userInfoChange
    val limitFreeSeconds get() = userInfoChange
    val searchLiveData get() = userInfoChange
    val lastRefreshTime get() = userInfoChange
    val lastPollTime get() = userInfoChange
    val refreshUserInfo get() = userInfoChange
    val vipRefreshEvent get() = userInfoChange
    val sharedData get() = userInfoChange
    val vipUpdateEvent get() = userInfoChange

    /** Asks MainAc to switch to the given tab. */
    val switchTabIndex = UnPeekLiveData<Int>()

    /** Asks the newest coupon helper to release its floating coupon. */
    val releaseCouponEvent = MutableLiveData<Long>()
}
