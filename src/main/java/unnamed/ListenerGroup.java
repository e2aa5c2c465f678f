package unnamed;

import java.util.ArrayList;

/**
 * An animation with listeners that hear it start and end.
 */
public class ListenerGroup {
    public final ArrayList<GroupListener> listeners = new ArrayList<>();

    public void addListener(GroupListener listener) {
        listeners.add(listener);
    }
}
