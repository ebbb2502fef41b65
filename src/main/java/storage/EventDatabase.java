/*
 * Keeps analytics events in one SQLite table so they outlive the process until sent. getInstance
 * gives one instance per process. insert stores a record and writes the new row id back into it.
 * getPendingRecords reads every row in insertion order, and delete removes one row by that id, so
 * a record must come from insert or getPendingRecords before it can be deleted. The three record
 * methods are synchronized on the instance.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import analytics.EventRecord;

/**
 * The analytics event store: every event is kept here until the analytics host has taken it, so
 * ActiveService can send the failed ones again.
 */
public final class EventDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "events";
    /**
     * The volatile field lets the double-checked lock in getInstance see a fully built instance
     * without locking on every call.
     */
    private static volatile EventDatabase instance;

    private EventDatabase(Context context) {
        super(context, "agg_analytics.db", null, 1);
    }

    public static EventDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    // The application context is held, so the singleton does not keep an activity
                    // alive.
                    instance = new EventDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT, event_type TEXT, channel TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the record and gives it its row id. */
    public synchronized long insert(EventRecord record) {
        ContentValues values = new ContentValues();
        values.put("event_id", record.eventId);
        values.put("event_type", record.eventType);
        values.put("channel", record.channel);
        values.put("timestamp", record.timestamp);
        // SQLiteDatabase.insert returns -1 on failure, and that value is then stored as the
        // record's id.
        record.id = getWritableDatabase().insert(TABLE, null, values);
        return record.id;
    }

    /** Removes a record the analytics host has taken. */
    public synchronized void delete(EventRecord record) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(record.id)});
    }

    /** Every record not yet taken by the analytics host, oldest first. */
    public synchronized ArrayList<EventRecord> getPendingRecords() {
        ArrayList<EventRecord> list = new ArrayList<>();
        // Ordering by the autoincrement id gives insertion order; for example, ids 3, 7 and 9 come
        // back in that sequence.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                EventRecord record = new EventRecord();
                record.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                record.eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_id"));
                record.eventType = cursor.getString(cursor.getColumnIndexOrThrow("event_type"));
                record.channel = cursor.getString(cursor.getColumnIndexOrThrow("channel"));
                record.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                list.add(record);
            }
        } finally {
            // The cursor is closed in finally, so a column lookup that throws still frees it.
            cursor.close();
        }
        return list;
    }
}
