package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The protobuf tag of an encoded field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CacheStats {
    /**
     * The tag number of the field in the encoded message.
     */
    int tag();
}
