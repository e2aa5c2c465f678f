/*
 * Forwards each Writer call straight to the wrapped Appendable with no buffer of its own, so the
 * target holds every character once the write returns.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * A Writer that appends everything written to an Appendable (such as a StringBuilder).
 */
public final class WriterAdapter extends Writer {
    private final Appendable target;

    public WriterAdapter(Appendable target) {
        this.target = target;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        this.target.append(java.nio.CharBuffer.wrap(chars, offset, length));
    }

    @Override
    public void write(int c) throws IOException {
        this.target.append((char) c);
    }

    @Override
    public void write(String text, int offset, int length) throws IOException {
        // Appendable takes an end index, not a length: offset 2 with length 3 appends characters 2
        // to 4 (end 5).
        this.target.append(text, offset, offset + length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
