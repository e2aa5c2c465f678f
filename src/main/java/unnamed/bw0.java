package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Base that keeps an int id for its subclasses, plus the shared helpers callers use: null-safe
 * equality and reading/writing a file's whole text as UTF-8.
 */
public class bw0 {
    public final int id;

    public bw0(int id) {
        this.id = id;
    }

    public static boolean c(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static String Y(File file) throws IOException {
        // Reads the whole file into memory; malformed UTF-8 bytes become replacement characters.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void s0(File file, String text) throws IOException {
        // Creates the file if missing and replaces any existing content.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
