package unnamed;

import java.io.OutputStream;
import java.util.Map;

/**
 * The state of one encoding run: the output and the encoders to pick from by value type.
 */
public final class EncoderContext {
    /** Used for a type with no encoder of its own: it refuses the value. */
    public static final PrimitiveEncoder DEFAULT_ENCODER = (value, context) -> {
        // An unchecked exception, so the lambda needs no throws clause; the message names the
        // class that lacks an encoder.
        throw new EncodeFailureException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;

    public EncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}
