package unnamed;

import java.io.IOException;

/**
 * Encodes one kind of value field by field into an encoding context (a {@link CodecWriter}).
 */
public interface CodecSpec {
    /**
     * Writes value's fields into context; an IOException from the writer passes through.
     */
    void encode(Object value, Object context) throws IOException;
}
