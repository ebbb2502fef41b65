package app.util

import com.seldeno.lib_base.utils.ActivityStackHelper

/** The activity lifecycle tracker is BaseApp's ActivityStackHelper: its handlers live there. */
typealias ActivityLifecycleTracker = ActivityStackHelper
