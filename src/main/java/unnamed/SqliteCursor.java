/*
 * Copies every row of a statement into memory at construction and then walks the rows with an
 * index. The column getters read the row at that index and coerce its values to text or numbers.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * The rows of one query, read in full when it is built (the statement is closed right after).
 * The position starts before the first row.
 */
public final class SqliteCursor implements Closeable {
    public final ArrayList<Object[]> rows = new ArrayList<>();
    public int position = -1;

    public SqliteCursor(SqliteStatement statement) {
        // Each step that returns true yields one row, and the column count is read again for each
        // row.
        while (statement.step()) {
            int count = statement.getColumnCount();
            Object[] row = new Object[count];
            for (int i = 0; i < count; i++) {
                row[i] = statement.getValue(i);
            }
            rows.add(row);
        }
    }

    public int getCount() {
        return rows.size();
    }

    public boolean moveToFirst() {
        // The position is set to 0 even when there are no rows, so rowValues would then throw.
        position = 0;
        return !rows.isEmpty();
    }

    public boolean moveToNext() {
        // The position stops at size, one past the last row, so further calls keep returning
        // false.
        if (position < rows.size()) {
            position++;
        }
        return position < rows.size();
    }

    /** The values of the current row. */
    public Object[] rowValues() {
        // Before moveToFirst, or after the last row, the index is out of range and get throws
        // IndexOutOfBoundsException.
        return rows.get(position);
    }

    public String getString(int column) {
        Object value = rowValues()[column];
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            return new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8);
        }
        return value.toString();
    }

    public long getLong(int column) {
        Object value = rowValues()[column];
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Text such as "3.9" is parsed as a double and cast toward zero, giving 3.
                // Unparsable text, null, blobs and other types give 0.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public int getInt(int column) {
        // The narrowing cast keeps only the low 32 bits of the long.
        return (int) getLong(column);
    }

    @Override
    public void close() {
        rows.clear();
        position = -1;
    }
}
