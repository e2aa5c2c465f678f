package unnamed;

/**
 * Marker values kept in a dispatching continuation's reusable slot.
 */
public final class StateMarkers {
    /** The slot is claimed by a caller that is about to reuse the continuation. */
    public static final Object CLAIMED = new Object() {
        // Compared by identity, so no other value can equal it; toString only makes dumps
        // readable.
        @Override
        public String toString() {
            return "REUSABLE_CLAIMED";
        }
    };

    private StateMarkers() {
    }
}
