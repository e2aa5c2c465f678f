package unnamed;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

/**
 * Learns a context pair: the text before the cursor (up to three characters) was followed by the
 * committed word. The pair's count in the Think table (keyed by the hash of the context, as the
 * predictions read it) goes up by one.
 */
public final class ContextPairTask implements Action2 {
    public final ActionQueue queue;
    public final String context;
    public final String word;

    public ContextPairTask(ActionQueue queue, String context, String word) {
        this.queue = queue;
        this.context = context;
        this.word = word;
    }

    @Override
    public Object invoke() {
        SqliteDatabase db = PinyinLookup.extraDb;
        // Contexts under two characters or an empty word are not learned, and nothing is stored
        // without the extra database.
        if (db == null || context.length() < 2 || word.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Created on demand so the first pair also works on a fresh database.
        db.execute("CREATE TABLE IF NOT EXISTS \"Think\" ('from' INTEGER NOT NULL ,'to' TEXT NOT NULL ,'count' INTEGER NOT NULL );", Collections.emptyList());
        long from = PairFactory.hashKey(context);
        SqliteCursor cursor = db.query("SELECT \"count\" FROM \"Think\" WHERE \"from\"=? AND \"to\"=? LIMIT 1", Arrays.asList(String.valueOf(from), word));
        // A null cursor counts as an unknown pair, so the pair is inserted.
        boolean known = cursor != null && cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        if (known) {
            db.execute("UPDATE \"Think\" SET \"count\"=\"count\"+1 WHERE \"from\"=? AND \"to\"=?", Arrays.asList(String.valueOf(from), word));
        } else {
            // A new pair starts at count 1.
            db.execute("INSERT INTO \"Think\" (\"from\", \"to\", \"count\") VALUES (?, ?, 1)", Arrays.asList(String.valueOf(from), word));
        }
        return Unit.INSTANCE;
    }
}
