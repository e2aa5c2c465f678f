package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/** A navigator to dialog destinations of a host fragment (its context and child fragments). */
public final class BasicNavigator {
    public final Context context;
    public final FragmentManager fragmentManager;

    public BasicNavigator(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // The host's child fragment manager, so dialogs shown through it belong to the host
        // fragment.
        this.fragmentManager = fragmentManager;
    }
}
