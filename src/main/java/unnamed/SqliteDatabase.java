package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SqliteDatabase {
    /**
     * View of the IO dispatcher that lets at most two tasks run at the same time.
     */
    public static final CoroutineDispatcher defaultOptions;
    /**
     * Null while no usable database is open; execute, query and queryList check it first and
     * become no-ops while it is null.
     */
    public SqliteConnection connection;

    static {
        defaultOptions = Dispatchers.getIO().limitedParallelism(2);
    }

    /**
     * Can be called repeatedly: a null connection stays null and nothing is closed twice.
     */
    public final void close() {
        if(this.connection != null) {
            this.connection.close();
        }
        this.connection = null;
    }

    /**
     * Runs one statement for its side effect by stepping it once; with no connection, or on any
     * error, it returns without a trace.
     */
    public final void execute(String sql, List<?> args) {
        if(this.connection == null) {
            return;
        }
        try {
            SqliteStatement stmt = this.connection.prepare(sql);
            try {
                SqliteDatabase.bindArgs(stmt, args);
                stmt.step();
            } catch(Throwable t) {
                AutoCloseableKt.closeFinally(stmt, t);
                throw t;
            }
            AutoCloseableKt.closeFinally(stmt, null);
        } catch(Exception ignored) {
        }
    }

    public final void open(String path, StorageMode mode, BalanceMode mode2) {
        // Any previous connection is closed here rather than being overwritten by the new one.
        this.close();
        boolean isValid = false;
        try {
            int index = mode.ordinal();
            switch(index) {
                case 1:
                {
                    // reading the field forces the driver class to initialize first
                    int driverState = SqliteDriver.state;
                    int uri = 65542;
                    this.connection = SqliteConnection.open(uri, path);
                    break;
                }
                case 0:
                {
                    int driverState = SqliteDriver.state;
                    int uri2 = 65537;
                    this.connection = SqliteConnection.open(uri2, path);
                    break;
                }
                default:
                {
                    // Any other storage mode throws, and the outer catch turns that into a cleared
                    // connection.
                    throw new UnsupportedModeException(0);
                }
            }
            try {
                // quick_check(1) reports at most one problem, so a healthy file yields a single
                // row whose text is "ok".
                SqliteStatement stmt = this.connection.prepare("PRAGMA quick_check(1)");
                try {
                    // Valid only if a row came back and its first column is exactly "ok"; no row,
                    // or any other text, counts as a failed check.
                    isValid = stmt.step() && Intrinsics.areEqual(stmt.getText(0), "ok");
                } catch(Throwable t) {
                    AutoCloseableKt.closeFinally(stmt, t);
                    throw t;
                }
                AutoCloseableKt.closeFinally(stmt, null);
            } catch(Exception ignored) {
                isValid = false;
            }
            // A file that fails the check is closed and dropped, which leaves the object with no
            // connection and no tuning applied.
            if(!isValid) {
                if(this.connection != null) {
                    this.connection.close();
                }
                this.connection = null;
                return;
            }
            List<String> statements = null;
            index = mode.ordinal();
            switch(index) {
                case 0:
                {
                    // Ordinal 0 takes its cache and mmap sizes from the balance mode.
                    statements = SqliteDatabase.pragmaStatements(mode2);
                    break;
                }
                case 1:
                {
                    // Ordinal 1 uses a fixed set: 4096-byte pages, WAL journalling, a 2000-page
                    // cache and a 2 MiB memory map (2097152 bytes).
                    statements = ArrayHelper.asList(new String[] {
                            "PRAGMA page_size = 4096",
                            "PRAGMA journal_mode = WAL",
                            "PRAGMA synchronous = NORMAL",
                            "PRAGMA temp_store = MEMORY",
                            "PRAGMA cache_size = 2000",
                            "PRAGMA mmap_size = 2097152"
                    });
                    break;
                }
                default:
                {
                    throw new UnsupportedModeException(0);
                }
            }
            Iterator it = statements.iterator();
            while(true ) {
                if(!it.hasNext()) {
                    break;
                }
                String stmtStr = (String) it.next();
                if(this.connection == null) {
                    continue;
                }
                SqliteStatement tmp = this.connection.prepare(stmtStr);
                try {
                    tmp.step();
                } catch(Throwable t) {
                    AutoCloseableKt.closeFinally(tmp, t);
                    throw t;
                }
                AutoCloseableKt.closeFinally(tmp, null);
            }
        } catch(Exception ignored) {
            // A failure anywhere while opening or tuning leaves no connection, so later calls
            // return empty results.
            this.connection = null;
        }
    }

    /**
     * Returns a cursor built from the prepared statement, or null when no connection is held or
     * preparing or binding fails.
     */
    public final SqliteCursor query(String sql, List<?> args) {
        if(this.connection == null) {
            return null;
        }
        try {
            SqliteStatement stmt = this.connection.prepare(sql);
            SqliteDatabase.bindArgs(stmt, args);
            SqliteCursor cursor = new SqliteCursor(stmt);
            stmt.close();
            return cursor;
        } catch(Exception ignored) {
            return null;
        }
    }

    /**
     * Steps through every row and maps each one with callback into the result list. A failure
     * midway is swallowed and the rows collected so far are returned; for example, if the callback
     * throws on the third row, the list holds two entries.
     */
    public final <T> List<T> queryList(String sql, List<?> args, Function1<SqliteStatement, T> callback) {
        if(this.connection == null) {
             // With no connection this returns Kotlin's read-only empty list, not a new ArrayList.
             return CollectionsKt.emptyList();
        }
        ArrayList<T> result = new ArrayList<>();
        try {
            SqliteStatement stmt = this.connection.prepare(sql);
            try {
                SqliteDatabase.bindArgs(stmt, args);
                while(stmt.step()) {
                    result.add(callback.invoke(stmt));
                }
            } catch(Throwable t) {
                AutoCloseableKt.closeFinally(stmt, t);
                throw t;
            }
            AutoCloseableKt.closeFinally(stmt, null);
        } catch(Exception ignored) {
        }
        return result;
    }

    /**
     * Binds args in order to parameters 1, 2, 3 and so on. Integer widens to long, Float widens to
     * double, Boolean becomes 1 or 0, and objects of any unlisted type bind as their toString
     * text. For example, [7, "x", true] binds 7L to 1, "x" to 2 and 1L to 3.
     */
    public static void bindArgs(SqliteStatement stmt, List<?> args) {
        int idx = 0;
        for(Object arg : args) {
            int target = idx + 1;
            // Throws if the counter has wrapped negative past Integer.MAX_VALUE arguments, instead
            // of binding to an invalid index.
            if(idx < 0) {
                ArrayHelper.throwIndexOverflow();
                throw null;
            }
            // SQLite parameter numbers start at 1, hence idx + 1.
            int col = idx + 1;
            if(arg == null) {
                stmt.bind(col, null);
            } else if(arg instanceof Long) {
                long value = (Long) arg;
                stmt.bind(col, value);
            } else if(arg instanceof Integer) {
                long value = ((Integer) arg).intValue();
                stmt.bind(col, value);
            } else if(arg instanceof Double) {
                double value = ((Double) arg).doubleValue();
                stmt.bind(col, value);
            } else if(arg instanceof Float) {
                double value = ((Float) arg).floatValue();
                stmt.bind(col, value);
            } else if(arg instanceof String) {
                String value = (String) arg;
                stmt.bind(col, value);
            } else if(arg instanceof byte[]) {
                byte[] value = (byte[]) arg;
                stmt.bind(col, value);
            } else if(arg instanceof Boolean) {
                long value = (Boolean) arg ? 1L : 0L;
                stmt.bind(col, value);
            } else {
                String value = arg.toString();
                stmt.bind(col, value);
            }
            idx = target;
        }
    }

    public static List<String> pragmaStatements(BalanceMode mode) {
        NameValuePair tuners;
        int cacheKiB;
        int mmapBytes;
        int index = mode.ordinal();
        switch(index) {
            case 2:
            {
                // 2 * 64 MiB, which is 134217728 bytes.
                mmapBytes = 2 * 64 * 1024 * 1024;
                tuners = new NameValuePair(-32768, mmapBytes);
                break;
            }
            case 0:
            {
                cacheKiB = -2048;
                mmapBytes = 2 * 1024 * 1024;
                tuners = new NameValuePair(cacheKiB, mmapBytes);
                break;
            }
            case 1:
            {
                cacheKiB = -8192;
                mmapBytes = 16 * 1024 * 1024;
                tuners = new NameValuePair(cacheKiB, mmapBytes);
                break;
            }
            default:
            {
                throw new UnsupportedModeException(0);
            }
        }
        String[] arrStr = new String[3];
        arrStr[0] = "PRAGMA temp_store = MEMORY";
        // first holds the cache size and second holds the mmap size in bytes.
        arrStr[1] = EntryFactory.pragmaValue(((Number) tuners.first).intValue(), "PRAGMA cache_size = ");
        arrStr[2] = EntryFactory.pragmaValue(((Number) tuners.second).intValue(), "PRAGMA mmap_size = ");
        return ArrayHelper.asList(arrStr);
    }
}
