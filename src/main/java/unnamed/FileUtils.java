/*
 * Static helpers: walkTree hands a directory walk to Files.walkFileTree with the given visitor,
 * and the other two methods return fixed lower and upper Instant bounds.
 */
package unnamed;

import com.github.houbb.heaven.util.io.filewalker.AllFileVisitor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;

public abstract class FileUtils {
    public static void walkTree(Path root, AllFileVisitor visitor) throws IOException {
        Files.walkFileTree(root, visitor);
    }

    public static Instant minInstant() {
        return Instant.ofEpochSecond(-3217862419201L, 999999999L);
    }

    public static Instant maxInstant() {
        return Instant.ofEpochSecond(3093527980800L, 0L);
    }
}
