/*
 * Stores and reads entries of the user's code table in SQLite, creating its single table on first
 * open. getAllEntries reads rows back in insertion order, and insertEntry appends one row,
 * reporting failure by its return value instead of throwing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * The user's own code table ("custom.db"): one CodeTable of code, text ("Table"), weight and
 * contact flag rows.
 */
public final class CodetableDbHelper extends SQLiteOpenHelper {

    public CodetableDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table is quoted because it is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS CodeTable (Code VARCHAR NOT NULL, \"Table\" VARCHAR NOT NULL, "
                + "Weight INTEGER NOT NULL DEFAULT 0, isContact INTEGER NOT NULL DEFAULT 0);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because creation uses IF NOT EXISTS, an upgrade only creates the table when it is absent
        // and keeps existing rows and columns.
        onCreate(db);
    }

    /** Every stored entry, in the order they were added. */
    public ArrayList<CodeTableEntry> getAllEntries() {
        ArrayList<CodeTableEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT Code, \"Table\", Weight, isContact FROM CodeTable ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT order; a nonzero isContact reads as true, and
                // every entry is tagged as a custom candidate.
                entries.add(new CodeTableEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2),
                        cursor.getInt(3) != 0, EnumSet.of(CandidateSource.CUSTOM)));
            }
        }
        return entries;
    }

    /** Adds entry; false when the row could not be written. */
    public boolean insertEntry(CodeTableEntry entry) {
        ContentValues values = new ContentValues();
        values.put("Code", entry.code);
        values.put("\"Table\"", entry.table);
        values.put("Weight", entry.weight);
        values.put("isContact", entry.isContact ? 1 : 0);
        try {
            // insert reports an error as -1; a RuntimeException, such as a failure to open the
            // database, also gives false.
            return getWritableDatabase().insert("CodeTable", null, values) != -1;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
