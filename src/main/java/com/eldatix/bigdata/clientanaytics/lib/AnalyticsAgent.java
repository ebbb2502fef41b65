package com.eldatix.bigdata.clientanaytics.lib;

import android.content.Context;

import analytics.EventRecord;
import analytics.ExecutorHolder;
import storage.EventDatabase;

/**
 * Entry point for the app's own events: each is kept in the event store first, then sent on the
 * analytics executor.
 */
public final class AnalyticsAgent {
    public static void report(final Context context, final EventRecord record) {
        final Context appContext = context.getApplicationContext();
        ExecutorHolder.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Held under the store's lock, as ActiveService's backfill is, so the backfill
                // never resends an event that is still on its first way out.
                EventDatabase db = EventDatabase.getInstance(appContext);
                synchronized (db) {
                    db.insert(record);
                    EventReporter.instance.report(appContext, record);
                }
            }
        });
    }
}
