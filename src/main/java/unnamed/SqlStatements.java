package unnamed;

import java.util.ArrayList;

/** SQL of the extended dictionary tables w2..w10 (wN: code columns C1..CN, Word, Weight, CellID). */
public final class SqlStatements {
    private SqlStatements() {
    }

    /** One index per word table, named wN_index, over its code columns and weight. */
    public static ArrayList<String> createIndexStatements() {
        ArrayList<String> statements = new ArrayList<>();
        // n runs from 2 to 10, one index per table.
        for (int n = 2; n < 11; n++) {
            StringBuilder columns = new StringBuilder();
            for (int i = 1; i <= n; i++) {
                columns.append('C').append(i).append(", ");
            }
            // E.g. n = 2: CREATE INDEX IF NOT EXISTS w2_index ON w2 (C1, C2, Weight DESC).
            statements.add("CREATE INDEX IF NOT EXISTS w" + n + "_index ON w" + n + " (" + columns + "Weight DESC)");
        }
        return statements;
    }

    /** The parameterised insert into wN (codes, word, weight, cell id), or null for an N without a table. */
    public static String insertStatementSql(int n) {
        // Only w2 to w10 exist.
        if (n < 2 || n > 10) {
            return null;
        }
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            columns.append('C').append(i).append(", ");
            marks.append("?, ");
        }
        // E.g. n = 2 lists C1, C2, Word, Weight, CellID with five placeholders.
        return "INSERT INTO w" + n + " (" + columns + "Word, Weight, CellID) VALUES (" + marks + "?, ?, ?)";
    }
}
