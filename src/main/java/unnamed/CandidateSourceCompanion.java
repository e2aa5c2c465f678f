package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The companion of {@link CandidateSource}: hands out every registered source.
 */
public final class CandidateSourceCompanion {
    public static List<CandidateSource> all() {
        // A fixed-size list over a fresh values() array: add and remove throw, and set changes
        // only that copy.
        return Arrays.asList(CandidateSource.values());
    }
}
