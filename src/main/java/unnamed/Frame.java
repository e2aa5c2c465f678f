package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered set of key entries.
 */
public final class Frame {
    public final List<Element> entries = new ArrayList<>();

    public Element getEntry(int index) {
        // An index outside 0 to size - 1 throws IndexOutOfBoundsException.
        return entries.get(index);
    }
}
