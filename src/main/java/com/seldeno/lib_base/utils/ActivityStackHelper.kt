package com.seldeno.lib_base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by BaseApp: keeps the live activities, newest first, and hands each created /
 * destroyed / paused / resumed activity to the matching handler. The app sets the handlers on the
 * companion (AppSdkInit, under the name ActivityLifecycleTracker).
 */
class ActivityStackHelper(
    private val createdHandler: (Activity) -> Unit,
    private val destroyedHandler: (Activity) -> Unit,
    private val pausedHandler: (Activity) -> Unit,
    private val resumedHandler: (Activity) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    companion object {
        var createdHandler: ((Activity) -> Unit)? = null
        var destroyedHandler: ((Activity) -> Unit)? = null
        var pausedHandler: ((Activity) -> Unit)? = null
        var resumedHandler: ((Activity) -> Unit)? = null
    }

    /** Live activities, the newest first. */
    val activityList = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(0, activity)
        createdHandler(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumedHandler(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        pausedHandler(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
        destroyedHandler(activity)
    }
}
