/*
 * Runs one of three input-connection tasks chosen by kind: kinds 0 and 1 post a FacadeAction for
 * the payload facade and length on the service's input executor under the session id, and any
 * other kind reads up to length characters before the cursor. That read returns null when the
 * session is stale, no input connection exists, the connection gives no text or the call throws,
 * logging each case except empty text with the payload as a message prefix.
 */
package unnamed;

import kotlin.Unit;

import android.util.Log;
import android.view.inputmethod.InputConnection;

public final class TextBeforeCursorTask implements Action2 {
    public final int kind;
    public final InputConnectionFacade facade;
    public final long sessionId;
    public final Object payload;
    public final int length;

    public TextBeforeCursorTask(InputConnectionFacade facade, long sessionId, Object payload, int length, int kind) {
        this.kind = kind;
        this.facade = facade;
        this.sessionId = sessionId;
        this.payload = payload;
        this.length = length;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int length = this.length;
        long sessionId = this.sessionId;
        InputConnectionFacade facade = this.facade;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                facade.service.inputExecutor.post(sessionId, new FacadeAction((InputConnectionFacade) payload, length, 0));
                return unit;
            case 1:
                facade.service.inputExecutor.post(sessionId, new FacadeAction((InputConnectionFacade) payload, length, 1));
                return unit;
            default:
                // Reads text before the cursor only while the session is still current
                String prefix = (String) payload;
                // Checked first so a request from an earlier session never touches the current
                // connection.
                boolean sessionActive = facade.clock.isCurrentSession(sessionId);
                String result = null;
                if (!sessionActive) {
                    Log.w("InputConnectionFacade", prefix.concat(" dropped: stale session"));
                } else {
                    InputConnection connection = facade.service.getCurrentInputConnection();
                    if (connection == null) {
                        Log.w("InputConnectionFacade", prefix.concat(" skipped: currentInputConnection is null"));
                    } else {
                        try {
                            // Flag 0 asks for plain text without styling spans.
                            CharSequence text = connection.getTextBeforeCursor(length, 0);
                            if (text != null) {
                                result = text.toString();
                            }
                        } catch (Throwable e) {
                            Log.e("InputConnectionFacade", prefix.concat(" failed"), e);
                        }
                    }
                }
                return result;
        }
    }
}
