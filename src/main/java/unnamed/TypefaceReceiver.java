package unnamed;

import android.graphics.Typeface;

/** Takes a typeface once it has loaded. */
public interface TypefaceReceiver {
    /**
     * Called with the typeface once it has loaded.
     */
    void onTypefaceLoaded(Typeface typeface);
}
