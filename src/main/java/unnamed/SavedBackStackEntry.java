package unnamed;

import android.os.Bundle;

/** One back stack entry as it was saved. */
public final class SavedBackStackEntry {
    /**
     * Kept as given, not copied; it is the bundle read back on restore.
     */
    public final Bundle state;

    public SavedBackStackEntry(Bundle state) {
        this.state = state;
    }
}
