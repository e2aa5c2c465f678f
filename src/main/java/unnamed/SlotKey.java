package unnamed;

/**
 * The key of a value kept in a StateSlot.
 */
public final class SlotKey {
    public final String name;

    public SlotKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints as its bare name, so keys read plainly in debug output.
        return name;
    }
}
