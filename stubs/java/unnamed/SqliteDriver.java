package unnamed;

/**
 * Stand-in for the native SQLite driver loader (the "sqliteJni" library, which can't be had here).
 * SQLite is served by android.database.sqlite instead, so there is nothing to load; reading
 * {@link #state} only makes sure this class is initialized, as callers expect of the driver.
 */
public final class SqliteDriver {
    public static final int state = 0;

    private SqliteDriver() {
    }
}
