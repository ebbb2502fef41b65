/*
 * Builds a JSON body from an EventRecord, adding appKey and deviceId once AnalyticsManager.config
 * is set, and posts it synchronously. The record is removed from EventDatabase only after a 2xx
 * reply. A missing host, a non-2xx reply or any exception returns false and leaves the record
 * untouched.
 */
package com.eldatix.bigdata.clientanaytics.lib;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import analytics.EventRecord;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import storage.EventDatabase;

/**
 * Sends one stored event to the analytics host (AnalyticsManager.channel + "analytics/report").
 * An event the host has taken leaves the event store; a failed one stays there for ActiveService
 * to send again.
 */
public final class EventReporter {
    public static final EventReporter instance = new EventReporter();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client serves every report, so its connections are reused across calls.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /** Blocking: call it off the main thread. Returns whether the host took the event. */
    public boolean report(Context context, EventRecord record) {
        String host = AnalyticsManager.channel;
        // With no host configured yet, nothing is sent and the record stays stored.
        if (host == null || host.isEmpty()) {
            return false;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("eventId", record.eventId);
            body.put("eventType", record.eventType);
            body.put("channel", record.channel);
            body.put("timestamp", record.timestamp);
            // retry carries needsRetry, which is true for a resend.
            body.put("retry", record.needsRetry);
            AnalyticsManager.AnalyticsHost config = AnalyticsManager.config;
            if (config != null) {
                body.put("appKey", config.getAppKey());
                // deviceId is filled from the host config's getProcessName.
                body.put("deviceId", config.getProcessName());
            }
            Request request = new Request.Builder()
                    .url(host + "analytics/report")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            // try-with-resources closes the response whether or not the reply was successful.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    JsonUtils.logDebug("上报失败 code = " + response.code());
                    return false;
                }
            }
            // Deleting only after a 2xx reply means a failure before this line leaves the event
            // stored for another send.
            EventDatabase.getInstance(context.getApplicationContext()).delete(record);
            return true;
        } catch (Exception e) {
            JsonUtils.logDebug("上报失败 e = " + e.getMessage());
            return false;
        }
    }
}
