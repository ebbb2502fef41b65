package com.obbedor.lyzs.util

/** The analytics context holder is AnalyticsUtil (mContext, isInitialized). */
typealias ContextHolder = AnalyticsUtil
