package unnamed;

import java.util.Collections;
import java.util.Set;

/** Fixed values of the pinyin lookups. */
public final class PinyinConstants {
    /** The candidate sources a lookup tags its results with when the caller names none. */
    public static final Set<CandidateSource> DEFAULT_SET = Collections.emptySet();

    private PinyinConstants() {
    }
}
