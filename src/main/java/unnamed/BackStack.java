package unnamed;

import java.util.ArrayDeque;

/** A saved back stack: its entries, oldest first. */
public final class BackStack extends ArrayDeque<SavedBackStackEntry> {
    public BackStack(int capacity) {
        // A capacity below 1 is raised to 1. It only sizes the deque, which still grows as needed.
        super(Math.max(1, capacity));
    }
}
