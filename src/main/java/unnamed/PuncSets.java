package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Punctuation that ends the punctuation case: the keyboard returns to letters after it. */
public final class PuncSets {
    /**
     * Unmodifiable, and LinkedHashSet keeps the listed order when iterating.
     */
    public static final Set<String> caseResetPunc = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "\uff0c", "\u3002", "\uff1f", "\uff01", "\u3001", "\uff1b", "\uff1a")));
    /** Added in English mode. */
    public static final Set<String> englishCaseResetPunc = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            ",", ".", "?", "!", ";", ":")));

    /**
     * Constants only; no instances.
     */
    private PuncSets() {
    }
}
