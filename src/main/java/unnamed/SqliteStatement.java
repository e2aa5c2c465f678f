package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * SQLite 语句的底层包装，用于逐行执行和读取结果列。
 * The statement runs on android.database.sqlite: bound values are kept until the first step,
 * which runs the SQL; rows are then read one by one.
 */
public final class SqliteStatement implements AutoCloseable {
    /**
     * volatile makes a close on one thread visible to ensureOpen on another.
     */
    public volatile boolean closed;
    public final SQLiteDatabase database;
    public final String sql;
    public final ArrayList<Object> bindings = new ArrayList<>();
    public Cursor rows;

    public SqliteStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** 获取第 columnIndex 列的 TEXT 值 */
    public final String getText(int columnIndex) {
        ensureOpen();
        return rows.getString(columnIndex);
    }

    public final String getString(int columnIndex) {
        return getText(columnIndex);
    }

    public final int getInt(int columnIndex) {
        ensureOpen();
        return rows.getInt(columnIndex);
    }

    public final long getLong(int columnIndex) {
        ensureOpen();
        return rows.getLong(columnIndex);
    }

    public final double getDouble(int columnIndex) {
        ensureOpen();
        return rows.getDouble(columnIndex);
    }

    public final int getColumnCount() {
        ensureOpen();
        return rows.getColumnCount();
    }

    /** The column's value as stored: null, Long, Double, String or byte[]. */
    public final Object getValue(int columnIndex) {
        ensureOpen();
        switch (rows.getType(columnIndex)) {
            case Cursor.FIELD_TYPE_NULL:
                return null;
            case Cursor.FIELD_TYPE_INTEGER:
                return rows.getLong(columnIndex);
            case Cursor.FIELD_TYPE_FLOAT:
                return rows.getDouble(columnIndex);
            case Cursor.FIELD_TYPE_BLOB:
                return rows.getBlob(columnIndex);
            default:
                return rows.getString(columnIndex);
        }
    }

    /** Binds a value (null, Long, Double, String or byte[]) to the 1-based parameter index. */
    public final void bind(int index, Object value) {
        ensureOpen();
        while (bindings.size() < index) {
            bindings.add(null);
        }
        bindings.set(index - 1, value);
    }

    /**
     * 步进到下一行
     * @return true 表示有数据行可读取，false 表示已到达末尾
     */
    public final boolean step() {
        ensureOpen();
        if (rows == null) {
            rows = execute();
        }
        return rows.moveToNext();
    }

    /** Runs the SQL: statements that give rows through a cursor, the others through execute. */
    private Cursor execute() {
        int type = DatabaseUtils.getSqlStatementType(sql);
        if (type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA || type == DatabaseUtils.STATEMENT_OTHER) {
            final Object[] values = bindings.toArray();
            return database.rawQueryWithFactory((db, driver, editTable, query) -> {
                for (int i = 0; i < values.length; i++) {
                    bindTo(query, i + 1, values[i]);
                }
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            for (int i = 0; i < bindings.size(); i++) {
                Object value = bindings.get(i);
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof Long) {
                    statement.bindLong(i + 1, (Long) value);
                } else if (value instanceof Double) {
                    statement.bindDouble(i + 1, (Double) value);
                } else if (value instanceof byte[]) {
                    statement.bindBlob(i + 1, (byte[]) value);
                } else {
                    statement.bindString(i + 1, value.toString());
                }
            }
            statement.execute();
        }
        return new MatrixCursor(new String[0]);
    }

    private static void bindTo(SQLiteQuery query, int index, Object value) {
        if (value == null) {
            query.bindNull(index);
        } else if (value instanceof Long) {
            query.bindLong(index, (Long) value);
        } else if (value instanceof Double) {
            query.bindDouble(index, (Double) value);
        } else if (value instanceof byte[]) {
            query.bindBlob(index, (byte[]) value);
        } else {
            query.bindString(index, value.toString());
        }
    }

    @Override
    public final void close() {
        // The cursor is released only on the first close; later calls just keep closed
        // true.
        if (!closed && rows != null) {
            rows.close();
        }
        closed = true;
    }

    /**
     * Called before every access, so any use after close throws instead of reaching the
     * cursor.
     */
    public final void ensureOpen() {
        if (closed) {
            ListUtil.throwIllegalState("statement is closed");
            throw null;
        }
    }
}
