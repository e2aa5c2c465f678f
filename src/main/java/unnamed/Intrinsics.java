package unnamed;

/**
 * Small comparison helpers.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null first is never equal to a non-null second.
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        // Gives exactly -1, 0 or 1, without the overflow that subtraction can hit.
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /** Rethrows the exception when the value is a failed result (the result a coroutine resumed with). */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    /** Reports that the lateinit property named propertyName was read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
