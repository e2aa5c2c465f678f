package unnamed;

import java.util.LinkedHashSet;

/**
 * A set that keeps insertion order.
 */
public final class OrderedSet extends LinkedHashSet {
}
