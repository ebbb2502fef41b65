package sdk

/** The tracker under the name the coupon screen uses. */
typealias TrackerUtil = tracker.TrackerUtil
