package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/** A navigator to fragment destinations, shown in the container with the given id. */
public final class NavHostNavigator {
    public final Context context;
    public final FragmentManager fragmentManager;
    /**
     * Id of the container view in fragmentManager where destinations are shown.
     */
    public final int containerId;

    public NavHostNavigator(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }
}
