package unnamed;

import android.os.Bundle;

/**
 * Gives the state to save, as a bundle.
 */
public interface BundleSource {
    /**
     * Returns the bundle that is stored when state is saved.
     */
    Bundle toBundle();
}
