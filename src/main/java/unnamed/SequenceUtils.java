package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sequence helpers; DEFAULT_FILTER turns an Iterable into its iterator (for flattening).
 */
public final class SequenceUtils {
    /**
     * Throws ClassCastException unless the item is an Iterable.
     */
    public static final Function1 DEFAULT_FILTER = iterable -> ((Iterable) iterable).iterator();

    private SequenceUtils() {
    }
}
