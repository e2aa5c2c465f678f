/*
 * Static helpers that read or replace a whole file as UTF-8 text, wrapping IOException in
 * UncheckedIOException so callers need no throws clause.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads and writes a whole file as UTF-8 text; I/O failures are thrown unchecked. */
public final class FileText {
    private FileText() {
    }

    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void writeText(File file, String text) {
        try {
            // Files.write with no options creates the file or truncates it, so the old contents
            // are replaced entirely.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
