package unnamed;

import java.util.ArrayList;

/**
 * Values waiting to be emitted to a collector.
 */
public final class FlowHolder {
    /**
     * The list is a raw ArrayList, so its entries are untyped, and it starts empty.
     */
    public final ArrayList values = new ArrayList();
}
