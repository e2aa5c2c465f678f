/*
 * Closeable source that reads into a Buffer sink and exposes its Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface TimedSource extends Closeable {
    Timeout timeout();

    long read(long byteCount, Buffer sink);
}
