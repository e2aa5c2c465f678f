package unnamed;

import java.io.File;

/** Where extended tables are kept: filesDir/ExtendedTables/&lt;name&gt;.txt. */
public final class ExtendedTableFiles {
    private ExtendedTableFiles() {
    }

    /**
     * The trimmed name, or null when it cannot name a file of its own there: empty, "." or "..",
     * or holding a path separator, ".." or a NUL character.
     */
    public static String safeTableName(String name) {
        String trimmed = name.trim();
        if (trimmed.isEmpty() || trimmed.equals(".") || trimmed.equals("..") || trimmed.indexOf('/') >= 0
                || trimmed.indexOf('\\') >= 0 || trimmed.contains("..") || trimmed.indexOf('\u0000') >= 0) {
            return null;
        }
        return trimmed;
    }

    public static File tableFile(File filesDir, String safeName) {
        return new File(new File(filesDir, "ExtendedTables"), safeName + ".txt");
    }
}
