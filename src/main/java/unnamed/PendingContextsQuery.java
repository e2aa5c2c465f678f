/*
 * Lists each transport context that has at least one stored event, using one raw SQL query; run
 * does not read kind.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Kind 0: the contexts that have stored events waiting, read inside a store transaction. */
public final class PendingContextsQuery {
    public final int kind;

    public PendingContextsQuery(int kind) {
        this.kind = kind;
    }

    public List<EventContext> run(SQLiteDatabase db) {
        List<EventContext> contexts = new ArrayList<>();
        // The join gives one row per event, so distinct collapses repeats of a context; the cursor
        // closes when the block ends, even on failure.
        try (Cursor c = db.rawQuery("SELECT distinct t.backend_name, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (c.moveToNext()) {
                contexts.add(new EventContext(c.getString(0), c.isNull(1) ? null : c.getBlob(1)));
            }
        }
        return contexts;
    }
}
