package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/** Writes text to a stream as UTF-8; the stream is flushed, not closed. */
public final class TextStreamWriter {
    private TextStreamWriter() {
    }

    public static void write(String text, OutputStream stream) throws IOException {
        // The writer is not closed, because closing it would close stream too; flush pushes its
        // buffered bytes out.
        OutputStreamWriter writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        writer.write(text);
        writer.flush();
    }
}
