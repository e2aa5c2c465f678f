package unnamed;

/** What a tapped hub row opens: its destination, the id of its hub row and the row id passed on. */
public final class HubRowHolder {
    public final String destination;
    public final String rowKey;
    public final String extras;

    public HubRowHolder(String destination, String rowKey, String extras) {
        // All three values are stored as given; none is checked for null.
        this.destination = destination;
        this.rowKey = rowKey;
        this.extras = extras;
    }
}
