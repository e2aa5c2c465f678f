/*
 * Reads the editor text on both sides of the cursor from the IME service of the input state's
 * session. A null read becomes an empty string, so the returned snapshot never holds null.
 */
package unnamed;

import com.selritor.loginputandroid.ime.IMEService;

public final class ImeSurroundingTextReader {
    public final InputStateHolder inputState;

    public ImeSurroundingTextReader(InputStateHolder inputState) {
        this.inputState = inputState;
    }

    public EditorTextSnapshot readSurroundingText() {
        IMEService ime = inputState.session.service;
        // Integer.MAX_VALUE asks for all the text before the cursor.
        String beforeCursor = ImeUtils.getTextBeforeCursor(ime, Integer.MAX_VALUE);
        if (beforeCursor == null) {
            beforeCursor = "";
        }
        String afterCursor = ImeUtils.getTextAfterCursor(ime);
        if (afterCursor == null) {
            afterCursor = "";
        }
        return new EditorTextSnapshot(beforeCursor, afterCursor);
    }
}
