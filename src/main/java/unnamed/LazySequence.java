package unnamed;

import java.util.Iterator;

/**
 * A lazily iterated sequence of values.
 */
public interface LazySequence {
    /**
     * Values come through the returned iterator as it advances, not in advance.
     */
    Iterator iterator();
}
