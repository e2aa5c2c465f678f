package unnamed;

/**
 * Marker values kept in a slot.
 */
public abstract class SlotMarkers {
    /** Set while a collector holds the slot. */
    public static final Object IN_USE = new Object() {
        // Compared by identity only; toString just names the marker for debugging.
        @Override
        public String toString() {
            return "IN_USE";
        }
    };
}
