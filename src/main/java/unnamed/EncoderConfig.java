package unnamed;

import java.util.Map;

/**
 * How JsonEncoderContext writes objects: an encoder per class for objects and for plain values,
 * the encoder for any other class, and whether null fields are left out.
 */
public final class EncoderConfig {
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    public final Map<Class<?>, ObjectEncoder> valueEncoders;
    public final ObjectEncoder defaultEncoder;
    /**
     * When true, null field values are left out instead of written as null.
     */
    public final boolean skipNulls;

    /** Writes one object into the context. */
    public interface ObjectEncoder {
        void encode(Object value, JsonEncoderContext context) throws java.io.IOException;
    }

    public EncoderConfig(Map<Class<?>, ObjectEncoder> objectEncoders, Map<Class<?>, ObjectEncoder> valueEncoders, ObjectEncoder defaultEncoder, boolean skipNulls) {
        // The maps are stored as passed, so later changes to them show through here.
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }
}
