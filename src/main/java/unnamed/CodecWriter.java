package unnamed;

import java.io.IOException;

/**
 * The context an encoder writes a value's fields into.
 */
public interface CodecWriter {
    /**
     * Both add methods return a writer, so calls can be chained.
     */
    CodecWriter add(CacheStatField field, long value) throws IOException;

    CodecWriter add(CacheStatField field, Object value) throws IOException;
}
