package unnamed;

import java.io.IOException;

/**
 * Writes a value of one type to an encoder context.
 */
public interface PrimitiveEncoder {
    /**
     * May throw IOException from the context's writes.
     */
    void write(Object value, EncoderContext context) throws IOException;
}
