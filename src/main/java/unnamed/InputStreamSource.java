/*
 * Adapts an InputStream to TimedSource by reading straight into the tail segment of the sink
 * Buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

/**
 * Reads from an input stream.
 */
public final class InputStreamSource implements TimedSource {
  public final Timeout timeout;
  public final InputStream input;

  public InputStreamSource(InputStream input, Timeout timeout) {
    this.input = input;
    this.timeout = timeout;
  }

  @Override
  @SneakyThrows(IOException.class) public long read(long byteCount, Buffer sink) {
    // A zero-byte request returns before the timeout check and before any segment is taken.
    if (byteCount == 0) return 0;
    try {
      timeout.throwIfReached();
      Segment tail = sink.writableSegment(1);
      // Caps the read at the free room left in the 8192-byte segment. For example, limit 8000 and
      // byteCount 1000 allow 192 bytes.
      int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
      int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
      if (bytesRead == -1) {
        // At end of stream, a tail that stayed empty is popped off the sink and recycled, so no
        // empty segment is left behind.
        if (tail.pos == tail.limit) {
          sink.head = tail.pop();
          SegmentPool.recycle(tail);
        }
        return -1;
      }
      tail.limit += bytesRead;
      sink.size += bytesRead;
      return bytesRead;
    } catch (AssertionError e) {
      // Only assertion errors that AssertionUtil recognises become IOException; all others
      // propagate unchanged.
      if (AssertionUtil.isGetsockNameFailure(e)) {
        throw new IOException(e);
      }
      throw e;
    }
  }

  @Override
  public Timeout timeout() {
    return timeout;
  }

  @Override
  public void close() throws IOException {
    input.close();
  }

  @Override
  public String toString() {
    return "source(" + input + ")";
  }
}
