package unnamed;

import java.util.Collections;

/**
 * Types every reflected declaration may use.
 */
public final class StandardTypes {
    /** Any? : the upper bound of a type parameter that declares none. */
    public static final KotlinTypeRecord defaultUpperBound = new KotlinTypeRecord(new ClassBasedKotlinClass(Object.class),
            Collections.emptyList(), true, Collections.emptyList(), null, false, false, false, null, null);

    /**
     * Private: the class only holds shared constants and is never instantiated.
     */
    private StandardTypes() {
    }
}
