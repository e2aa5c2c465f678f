package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** One open SQLite database file, served by android.database.sqlite. */
public final class SqliteConnection implements AutoCloseable {
    public final SQLiteDatabase database;

    public SqliteConnection(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens the file with SQLite open flags: 2 (read/write) opens it writable, otherwise read-only;
     * 4 (create) creates a missing file.
     */
    public static SqliteConnection open(int flags, String path) {
        // E.g. flags 6 (2 | 4) open the file read/write and create it if missing.
        int mode = (flags & 2) != 0 ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY;
        if ((flags & 4) != 0) {
            mode |= SQLiteDatabase.CREATE_IF_NECESSARY;
        }
        // NO_LOCALIZED_COLLATORS skips locale collation setup, which would otherwise need the
        // android_metadata table.
        return new SqliteConnection(SQLiteDatabase.openDatabase(path, null, mode | SQLiteDatabase.NO_LOCALIZED_COLLATORS));
    }

    public SqliteStatement prepare(String sql) {
        return new SqliteStatement(this.database, sql);
    }

    @Override
    public void close() {
        this.database.close();
    }
}
