/*
 * A `Writer` that gathers characters into lines and sends each finished line to the Android debug
 * log under the tag "FragmentManager". A newline ends a line. `flush` and `close` send any partial
 * line as well.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogcatWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        // Empty buffers are skipped, so blank lines never reach the log.
        if (sb.length() > 0) {
            Log.d("FragmentManager", sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        int index = 0;
        while (index < count) {
            char c = chars[offset + index];
            // The newline itself is never buffered. Writing "ab\n\ncd" logs "ab", skips the empty
            // line, and holds "cd" until the next newline or flush.
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
            index++;
        }
    }
}
