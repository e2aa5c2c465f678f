package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty, unmodifiable map: the default value of each "prefix-" key in
 * ImeShortcutTable (no prefix hints) and the type arguments of a LazyTypeHolder.
 */
public final class ImeMode {
    public static final Map EMPTY = Collections.emptyMap();
    /**
     * The same instance as EMPTY, so an identity check against either matches.
     */
    public static final Map defaultMode = EMPTY;

    private ImeMode() {
    }
}
