/*
 * An event carrying the chosen candidate's position; toString names only the event, not the index.
 */
package unnamed;

/** Commits the candidate at index. */
public final class SelectIndexEvent implements CompositionEvent {
    public final int index;

    public SelectIndexEvent(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "SelectIndexEvent";
    }
}
