package unnamed;

import androidx.fragment.app.Fragment;

/** Holds the update checker of builds that update themselves outside an app store, if any. */
public final class SideloadHolder {
    /** Checks for an update on behalf of a screen. */
    public interface Router {
        void dispatch(Fragment fragment);
    }

    /** The registered update checker; null when updates come from the app store. */
    public static volatile Router router;

    private SideloadHolder() {
    }
}
