package com.obbedor.lyzs.ui.discount

/**
 * Marks the Int that says what CouponUtil is asked to do: the action of toCallbackAction
 * (1 show the floating coupon, 2 nothing, 3 remove it) and the retain scene checkCouponStatus
 * asks the server about.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class CouponType
