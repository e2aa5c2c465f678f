package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The navigators a navigation controller can use, in the order they were added. */
public final class NavigatorRegistry {
    public final List<Object> navigators = new ArrayList<>();

    public void addCallback(Object navigator) {
        // No duplicate check; navigators keep the order they were added in.
        navigators.add(navigator);
    }
}
