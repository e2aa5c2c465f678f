package unnamed;

import java.util.Objects;

/** Equality helpers. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    /** True when both are null or equal. */
    public static boolean isSame(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals decides.
        return Objects.equals(a, b);
    }
}
