/*
 * Runs one of four dictionary lookups for a key when call is invoked, chosen by kind, and returns
 * the hits as a list. Kind 0 reads the Transition table, kind 2 reads ranked words from the Think
 * table after creating it and its index, and any other kind except 1 reads the Hint table. Kind 1
 * hands off to PinyinLookup.queryEnglishWords. The three branches that query here read their
 * database from a PinyinLookup static field and return an empty list when that field is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jdk7.AutoCloseableKt;

public final class DatabaseQueryTask implements Action2 {
    /**
     * Branch selector in call: 0 is the Transition lookup, 1 the English word query, 2 the Think
     * table, and anything else, negatives included, the Hint lookup.
     */
    public final int kind;
    public final ActionQueue owner;
    public final String key;

    public DatabaseQueryTask(ActionQueue owner, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        String key = this.key;
        ActionQueue owner = this.owner;
        switch (kind) {
            case 0:
                {
                    Object value = owner.payload;
                    PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
                    ArrayList result = new ArrayList<>();
                    SqliteDatabase db = PinyinLookup.codeWeightDb;
                    if (db != null) {
                        // Locale.ROOT keeps the lowercasing independent of the device language, so
                        // a key like "I" becomes "i" even under a Turkish locale.
                        String lowercase = key.toLowerCase(Locale.ROOT);
                        lowercase.getClass();
                        // limit 1 means at most one row comes back; its value column holds several
                        // candidates joined by '|'.
                        SqliteCursor cursor = db.query("select \"value\" from Transition where \"key\"=? limit 1", ListUtil.listOf(lowercase));
                        if (cursor != null) {
                            // An empty result is closed at once and treated like a missing cursor,
                            // so the do-while below always starts on a row that moveToFirst has
                            // already selected.
                            if (!cursor.moveToFirst()) {
                                AutoCloseableKt.closeFinally(cursor, null);
                                cursor = null;
                            }
                            if (cursor != null) {
                                try {
                                    do {
                                        String row = cursor.getString(0);
                                        // Throws NullPointerException if getString returned null,
                                        // before any splitting.
                                        row.getClass();
                                        // Splitting on '|' turns a row "ab|cd" into the two parts
                                        // "ab" and "cd", each becoming one CodeTableEntry tagged
                                        // with the ENGLISH_THINK source.
                                        Iterable parts = StringUtils2.split(row, new String[]{"|"}, 0);
                                        ArrayList entries = new ArrayList<>(CollectionUtil.sizeOrDefault(parts, 10));
                                        for (String part : (Iterable<String>) parts) {
                                            Set sources = ListUtil.setOf(CandidateSource.ENGLISH_THINK);
                                            entries.add(new CodeTableEntry(null, part, 1, sources, 9));
                                        }
                                        result.addAll(entries);
                                    } while (cursor.moveToNext());
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        AutoCloseableKt.closeFinally(cursor, e);
                                    }
                                }
                                AutoCloseableKt.closeFinally(cursor, null);
                            }
                        }
                    }
                    return result;
                }
            case 1:
                {
                    Object value = owner.payload;
                    PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
                    // Unlike the other branches, no query runs here; the result comes straight
                    // from queryEnglishWords.
                    return PinyinLookup.queryEnglishWords(20, key, true);
                }
            case 2:
                {
                    Object value = owner.payload;
                    PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
                    Set defaultSet = PinyinConstants.DEFAULT_SET;
                    SqliteDatabase db = PinyinLookup.extraDb;
                    EmptyList noArgs = EmptyList.INSTANCE;
                    if (db != null) {
                        // Both statements use IF NOT EXISTS, so repeating them on every call has
                        // no effect once the table and index exist; the index on from and count
                        // matches the query's WHERE and ORDER BY.
                        db.execute("CREATE TABLE IF NOT EXISTS \"Think\" ('from' INTEGER NOT NULL ,'to' TEXT NOT NULL ,'count' INTEGER NOT NULL );", noArgs);
                    }
                    db = PinyinLookup.extraDb;
                    if (db != null) {
                        db.execute("CREATE INDEX IF NOT EXISTS \"Think_index\" on \"Think\" (\"from\" DESC, \"count\" DESC);", noArgs);
                    }
                    ArrayList result = new ArrayList<>();
                    db = PinyinLookup.extraDb;
                    SqliteCursor cursor;
                    if (db != null) {
                        // Rows are matched on PairFactory.hashKey of the raw key, passed as a
                        // decimal string; up to 50 words come back, highest count first.
                        cursor = db.query("SELECT \"to\" FROM \"Think\" WHERE \"from\"=? ORDER BY \"count\" DESC LIMIT 50", ListUtil.listOf(String.valueOf(PairFactory.hashKey(key))));
                    } else {
                        cursor = null;
                    }
                    if (cursor != null) {
                        try {
                            // Here moveToNext runs before the first read, unlike the do-while
                            // branches, which read right after moveToFirst.
                            while (cursor.moveToNext()) {
                                String word = cursor.getString(0);
                                word.getClass();
                                result.add(new CodeTableEntry(null, word, 0, null, 29));
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                AutoCloseableKt.closeFinally(cursor, e);
                            }
                        }
                    }
                    // Reached only on the normal path; the failing path has already closed the
                    // cursor and rethrown.
                    AutoCloseableKt.closeFinally(cursor, null);
                    return result;
                }
            default:
                {
                    Object value = owner.payload;
                    PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
                    ArrayList result = new ArrayList<>();
                    SqliteDatabase db = PinyinLookup.hintDb;
                    if (db != null) {
                        String lowercase = key.toLowerCase(Locale.ROOT);
                        lowercase.getClass();
                        // Same single-row lookup as kind 0, but against the Hint table in hintDb,
                        // and the split parts go into the result as plain strings instead of
                        // entries.
                        SqliteCursor cursor = db.query("select \"value\" from Hint where \"key\"=? limit 1", ListUtil.listOf(lowercase));
                        if (cursor != null) {
                            if (!cursor.moveToFirst()) {
                                AutoCloseableKt.closeFinally(cursor, null);
                                cursor = null;
                            }
                            if (cursor != null) {
                                try {
                                    do {
                                        String row = cursor.getString(0);
                                        row.getClass();
                                        result.addAll(StringUtils2.split(row, new String[]{"|"}, 0));
                                    } while (cursor.moveToNext());
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        AutoCloseableKt.closeFinally(cursor, e);
                                    }
                                }
                                AutoCloseableKt.closeFinally(cursor, null);
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
