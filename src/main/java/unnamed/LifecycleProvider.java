package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Something with a lifecycle, kept in its {@link StateRegistry}.
 */
public interface LifecycleProvider extends LifecycleOwner {
    StateRegistry getRegistry();

    @Override
    default Lifecycle getLifecycle() {
        // The registry is itself the Lifecycle, so observers added here go into it.
        return getRegistry();
    }
}
