package unnamed;

import java.util.ArrayList;

/**
 * Source of components in three lists: pending, active and completed.
 */
public interface ComponentSource {
    /**
     * Raw lists: this interface does not fix the element type.
     */
    ArrayList getPending();

    ArrayList getActive();

    ArrayList getCompleted();
}
