/*
 * Runs as a queued action that adds count to a per-day counter in the private "usage_stats"
 * preferences, keyed by stat kind and date.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

/** Adds count to the day's usage statistic of a kind (kept in the "usage_stats" preferences). */
public final class UsageStatTask implements Action2 {
    public final ActionQueue queue;
    public final int count;
    public final StatKind kind;
    public final int year;
    public final int month;
    public final int day;

    public UsageStatTask(ActionQueue queue, int count, StatKind kind, int year, int month, int day) {
        this.queue = queue;
        this.count = count;
        this.kind = kind;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The preference key of a day's statistic, e.g. "KEY-2024-1-31". */
    public static String key(StatKind kind, int year, int month, int day) {
        // The parts are joined without padding, so month 1 appears as "-1-" and not "-01-". The
        // kind part is the enum constant's name.
        return kind.name() + "-" + year + "-" + month + "-" + day;
    }

    @Override
    public Object invoke() {
        // When there is no context, nothing is recorded, and the action still returns Unit.
        Context context = queue.context();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("usage_stats", Context.MODE_PRIVATE);
            String key = key(kind, year, month, day);
            // A missing key counts from 0. A stored 4 plus a count of 3 stores 7.
            prefs.edit().putLong(key, prefs.getLong(key, 0L) + count).apply();
        }
        return Unit.INSTANCE;
    }
}
