package com.eldatix.bigdata.clientanaytics.lib;

import android.content.Context;
import android.util.Log;

import java.util.TimeZone;
import java.util.UUID;

import analytics.EventRecord;
import analytics.PreferenceHelper;

/**
 * The analytics library's helpers: its log, the service bookkeeping, and events it raises itself
 * (cross_days).
 */
public final class JsonUtils {
    private static final String TAG = "AggAnalytics";
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The host config in use since the service last started; null before that. */
    public static AnalyticsManager.AnalyticsHost cachedConfig;

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /** Notes a (re)start of the service and keeps the host config it runs with. */
    public static void markServiceStart(Context context) {
        cachedConfig = AnalyticsManager.config;
        PreferenceHelper.putLong(context, "sp_service_start_lasttime", System.currentTimeMillis());
    }

    /** Calendar days (local time) between two instants, e.g. 23:59 and 00:01 the next day is 1. */
    public static int daysBetween(long time1, long time2) {
        TimeZone zone = TimeZone.getDefault();
        long day1 = (time1 + zone.getOffset(time1)) / DAY;
        long day2 = (time2 + zone.getOffset(time2)) / DAY;
        return (int) Math.abs(day1 - day2);
    }

    /** Raises an event of the given type, stored and sent like any other. */
    public static void reportEvent(Context context, String eventType) {
        EventRecord record = new EventRecord();
        record.eventId = UUID.randomUUID().toString();
        record.eventType = eventType;
        // DeviceInfoProvider answers the channel through getModel
        record.channel = cachedConfig != null ? cachedConfig.getModel() : null;
        record.timestamp = System.currentTimeMillis();
        AnalyticsAgent.report(context, record);
    }
}
