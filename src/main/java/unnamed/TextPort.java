package unnamed;

import android.inputmethodservice.InputMethodService;

/**
 * The editor access of a running input method, as ImeUtils reaches it: reads around the cursor,
 * commits and the quick-paste offer, each in the method's own order of editor work.
 */
public interface TextPort {
    /** The input method this access belongs to. */
    InputMethodService owner();

    String textBeforeCursor(int n);

    String textAfterCursor();

    void commitText(String text);

    /** Offers text (the current clip) as a candidate. */
    void offerClip(String text);
}
