package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Raised when a switch over an enum or sealed type meets a value none of its branches covers. */
public final class WhenErrors {
    private WhenErrors() {
    }

    /** Always throws NoWhenBranchMatchedException; callers may still need a return after it. */
    public static void noBranchMatched() {
        // The exception is unchecked, so callers need no throws clause.
        throw new NoWhenBranchMatchedException();
    }
}
