package unnamed;

/** A row of a list whose clicks go to the list adapter's listener. */
public interface ListItem {
}
