package unnamed;

import java.util.Map;

/** The syllable table by spelling (the same map as ConstantHolder.base). */
public final class SyllableIndex {
    /**
     * The same map object, not a copy: a change made through either name shows in both.
     */
    public static final Map<String, Integer> codes = ConstantHolder.base;

    private SyllableIndex() {
    }
}
