/*
 * Opens a version-1 SQLite database of transport contexts, queued events, dropped-event counts and
 * the last metrics upload time, and creates all four tables the first time the file is made.
 * inTransaction runs a PendingContextsQuery against the writable database inside a single
 * transaction. Clock supplies the current wall-clock time in milliseconds.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SQLite store of log events waiting for upload, with the clock uploads are stamped with. */
public final class EventStore extends SQLiteOpenHelper {
    /** Wall-clock time source. */
    public static final class Clock {
        public long getTime() {
            return System.currentTimeMillis();
        }
    }

    public final Clock clock = new Clock();

    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        // The composite key allows one dropped-count row per pair of log source and reason.
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs query (a PendingContextsQuery) in one transaction and returns its result. */
    public Object inTransaction(Object query) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // Anything other than a PendingContextsQuery throws ClassCastException here, which
            // skips the success mark.
            Object result = ((PendingContextsQuery) query).run(db);
            // The transaction commits only when it is marked successful before endTransaction. If
            // run throws, this step is skipped and the work is rolled back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
