package unnamed;

import java.util.ArrayList;

/**
 * A widget that holds child widgets.
 */
public class WidgetContainer extends Widget {
    /**
     * Final, so the list object is never replaced; children keep insertion order.
     */
    public final ArrayList<Widget> children = new ArrayList<>();
}
