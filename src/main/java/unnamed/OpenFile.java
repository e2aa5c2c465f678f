package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A file being written (a download in progress), which can be closed from another thread. */
public final class OpenFile {
    public final Closeable stream;

    public OpenFile(Closeable stream) {
        this.stream = stream;
    }

    /** Closes the file; a failure to close is ignored, as the file is being given up. */
    public void close() {
        try {
            // May run while another thread is still writing, which then finds the stream closed.
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
