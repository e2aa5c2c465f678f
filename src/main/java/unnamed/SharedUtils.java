package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Null-safe equality used by the value classes' equals methods.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        // null equals only null; otherwise first.equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** A bundle of the given key-value pairs (keys are strings). */
    public static Bundle bundleOf(NameValuePair... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        // A value of a type Bundle can't hold makes bundleOf throw IllegalArgumentException.
        return BundleKt.bundleOf(converted);
    }
}
