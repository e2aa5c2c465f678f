package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Input method state shared by the service, the engine and the keyboard views. */
public final class ImeFlags {
    /** English (direct) typing instead of pinyin composition. */
    public static volatile boolean englishMode;
    /** A number or phone field: keys commit directly, without candidates. */
    public static volatile boolean editingMode;
    /**
     * The volatile flags are read across threads without locks: each read sees the latest write,
     * but two flags read one after another may come from different updates.
     */
    public static volatile boolean capsLockOn;
    /** The name of the code table in use (empty: none), for the built-in candidates. */
    public static volatile String layoutName = "";

    private ImeFlags() {
    }

    /**
     * The engine key code of a key view, kept in its tag as a decimal string ("100" for a); 0 when
     * the view has no numeric tag.
     */
    public static int keyCodeOf(View view) {
        Object tag = view.getTag();
        // A view with no string tag, or with a non-numeric one, counts as no key (0).
        if (!(tag instanceof String)) {
            return 0;
        }
        try {
            return Integer.parseInt((String) tag);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The key code of a key view (see keyCodeOf). */
    public static int keyCode(View view) {
        return keyCodeOf(view);
    }

    /** Shows the key as held down while it waits to be sent. */
    public static void markPending(View key) {
        // Pressed only drives the drawn state; the key stays shown held until resetKey runs.
        key.setPressed(true);
    }

    /** Shows the key as released. */
    public static void resetKey(View key) {
        key.setPressed(false);
    }
}
