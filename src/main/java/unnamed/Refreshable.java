package unnamed;

/** Something that can redraw itself from its current data. */
public interface Refreshable {
    /**
     * Takes no arguments; it redraws from whatever the data is when called.
     */
    void refresh();
}
