package unnamed;

import java.util.Arrays;

import kotlin.collections.MapsKt;

/**
 * Writes of the user dictionary (table UserDict of the user database: code Py, word Word, Weight,
 * syllable count WordLen). Runs on the dictionary queue's thread.
 */
public final class UserDictStore {
    private UserDictStore() {
    }

    /**
     * The table is ensured on every open. Null means the user database is not open, and every
     * caller then returns without effect.
     */
    private static SqliteDatabase open() {
        SqliteDatabase db = PinyinLookup.userDictDb;
        if (db != null) {
            ImeUtils.ensureTable(db, ImeUtils.primaryTable(null));
        }
        return db;
    }

    private static String table() {
        // Quoted so the table name is used as an identifier.
        return "\"" + ImeUtils.primaryTable(null) + "\"";
    }

    /** Forgets cached user-dictionary lookups, so new words show at once. */
    public static void clearCache() {
        ImeUtils.post(() -> PinyinLookup.INSTANCE.setUserWordCache(MapsKt.emptyMap()));
    }

    /** Whether the entry (code and word) is in the user dictionary. */
    public static boolean contains(CodeTableEntry entry) {
        SqliteDatabase db = open();
        if (db == null || entry.code == null || entry.table == null) {
            return false;
        }
        // Code and word are bound as parameters, not concatenated into the SQL.
        SqliteCursor cursor = db.query("SELECT count(*) FROM " + table() + " WHERE Py=? AND Word=?", Arrays.asList(entry.code, entry.table));
        // A query that yields no cursor counts as "not present".
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            // Closed on every path, including a throw from moveToFirst or getLong.
            cursor.close();
        }
    }

    /**
     * Adds the entry, or raises its weight by one when it is there. With pin the weight becomes the
     * entry's own weight (a pinned entry sorts first).
     */
    public static void save(CodeTableEntry entry, boolean pin) {
        SqliteDatabase db = open();
        String code = entry.code;
        String word = entry.table;
        // Empty codes or words are never stored, while remove and contains only reject null.
        if (db == null || code == null || word == null || code.isEmpty() || word.isEmpty()) {
            return;
        }
        // WordLen is the syllable count, or 0 when the entry has no pinyin list.
        int wordLen = entry.pyList != null ? entry.pyList.size() : 0;
        if (contains(entry)) {
            if (pin) {
                db.execute("UPDATE " + table() + " SET Weight=? WHERE Py=? AND Word=?", Arrays.asList(entry.weight, code, word));
            } else {
                // Each repeated save adds one, so weight 3 becomes 4.
                db.execute("UPDATE " + table() + " SET Weight=Weight+1 WHERE Py=? AND Word=?", Arrays.asList(code, word));
            }
        } else {
            // An unpinned new entry starts at weight 1 or more (a weight of 0 or -2 becomes 1). A
            // pinned one keeps its weight as given.
            int weight = pin ? entry.weight : Math.max(1, entry.weight);
            db.execute("INSERT INTO " + table() + " (Py, Word, Weight, WordLen) VALUES (?, ?, ?, ?)", Arrays.asList(code, word, weight, wordLen));
        }
        // Cleared after every write so the next lookup sees the change.
        clearCache();
    }

    /**
     * Deletes the entry by code and word; an entry that is not there leaves the table as it was.
     */
    public static void remove(CodeTableEntry entry) {
        SqliteDatabase db = open();
        if (db == null || entry.code == null || entry.table == null) {
            return;
        }
        db.execute("DELETE FROM " + table() + " WHERE Py=? AND Word=?", Arrays.asList(entry.code, entry.table));
        clearCache();
    }
}
