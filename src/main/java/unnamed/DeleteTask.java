/*
 * A session-scoped input-connection action whose behaviour depends on the mode given at
 * construction. Modes 0 and 1 queue a FacadeTask with the same mode number on the service's input
 * executor under this session id. Any other mode reads all text after the cursor from the current
 * input connection and returns it as a String. That read returns null when the session is stale,
 * when there is no connection, when the connection gives null, or when the read throws.
 */
package unnamed;

import kotlin.Unit;

import android.util.Log;
import android.view.inputmethod.InputConnection;

public final class DeleteTask implements Action2 {
    public final long sessionId;
    public final InputConnectionFacade facade;
    public final Object payload;
    public final int mode;

    @Override
    public final Object call() {
        int mode = this.mode;
        Unit unitValue = Unit.INSTANCE;
        long sessionId = this.sessionId;
        InputConnectionFacade inputConnectionFacade = this.facade;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                // In modes 0 and 1 the payload must be an InputConnectionFacade, or the cast
                // throws ClassCastException. It is the payload facade, not this.facade, that the
                // queued task wraps.
                inputConnectionFacade.service.inputExecutor.post(sessionId, new FacadeTask((InputConnectionFacade) payload, 0));
                return unitValue;
            case 1:
                inputConnectionFacade.service.inputExecutor.post(sessionId, new FacadeTask((InputConnectionFacade) payload, 1));
                return unitValue;
            default:
                // In any other mode the payload must be a String naming the operation. It is used
                // only as the prefix of the log messages below.
                String operation = (String) payload;
                CharSequence charSequence = null;
                // A session the clock no longer reports as current is dropped before the
                // connection is touched, so text from an old session is never read.
                if (!inputConnectionFacade.clock.isCurrent(sessionId)) {
                    Log.w("InputConnectionFacade", operation.concat(" dropped: stale session"));
                    return null;
                }
                InputConnection currentInputConnection = inputConnectionFacade.service.getCurrentInputConnection();
                if (currentInputConnection == null) {
                    Log.w("InputConnectionFacade", operation.concat(" skipped: currentInputConnection is null"));
                    return null;
                }
                try {
                    // Integer.MAX_VALUE asks for all text after the cursor, and flag 0 asks for
                    // plain text without styling spans.
                    CharSequence textAfterCursor = currentInputConnection.getTextAfterCursor(Integer.MAX_VALUE, 0);
                    if (textAfterCursor != null) {
                        // toString copies the text into a plain String. A null result from the
                        // connection stays null.
                        charSequence = textAfterCursor.toString();
                    }
                    return charSequence;
                } catch (Throwable error) {
                    Log.e("InputConnectionFacade", operation.concat(" failed"), error);
                    return null;
                }
        }
    }

    public DeleteTask(InputConnectionFacade inputConnectionFacade, long sessionId, Object payload, int mode) {
        this.mode = mode;
        this.facade = inputConnectionFacade;
        this.sessionId = sessionId;
        this.payload = payload;
    }
}
