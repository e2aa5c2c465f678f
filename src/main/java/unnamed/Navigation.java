package unnamed;

import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Shared handles of the app's feedback and navigation code. */
public final class Navigation {
    /** The system audio service, set by ConfigManager for key-click sounds. */
    public static AudioManager audioManager;

    private Navigation() {
    }
    /** A descriptor for a value serialized as one primitive, under serialName. */
    public static PrimitiveDescriptor descriptorOf(String serialName) {
        return new PrimitiveDescriptor(serialName);
    }

    /** The navigation controller of the nav host that holds fragment. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
    /** Shared empty arrays for collections that hold nothing yet. */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
}
