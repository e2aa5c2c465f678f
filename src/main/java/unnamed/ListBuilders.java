package unnamed;

import java.util.Collections;
import java.util.List;

/** Builds small lists. */
public final class ListBuilders {
    private ListBuilders() {
    }

    /** An immutable list holding just the item. */
    public static <T> List<T> single(T item) {
        // Setting or adding an element of the result throws UnsupportedOperationException.
        return Collections.singletonList(item);
    }
}
