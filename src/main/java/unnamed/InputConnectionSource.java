package unnamed;

import android.view.inputmethod.InputConnection;

/** Gives the editor connection of an input method's current editor (null when there is none). */
public interface InputConnectionSource {
    /**
     * Callers have to check for null before sending any edit through it.
     */
    InputConnection currentConnection();
}
