/*
 * Task that delivers a caller-built key-down and key-up event pair through the input method
 * service. It logs under the InputConnectionFacade tag with a label built from the key code.
 */
package unnamed;

import kotlin.Unit;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

/**
 * Sends one key press, down then up, through the service's current input connection. It always
 * returns Unit.INSTANCE, so callers never see a failure; failures are only logged.
 */
public final class SendVirtualKeyTask implements Action0 {
    public final InputConnectionFacade facade;
    public final int keyCode;
    public final KeyEvent downEvent;
    public final KeyEvent upEvent;

    public SendVirtualKeyTask(InputConnectionFacade inputConnectionFacade, int i, KeyEvent keyEvent, KeyEvent keyEvent2) {
        this.facade = inputConnectionFacade;
        this.keyCode = i;
        this.downEvent = keyEvent;
        this.upEvent = keyEvent2;
    }

    @Override
    public final Object get() {
        InputConnectionFacade inputConnectionFacade = this.facade;
        final String label = StringUtils.concat("sendVirtualKey(", this.keyCode, ")");
        // Fetched when the task runs, not when it is built, so it uses whatever connection is
        // current then; with none, nothing is sent.
        final InputConnection currentInputConnection = inputConnectionFacade.service.getCurrentInputConnection();
        if (currentInputConnection == null) {
            Log.w("InputConnectionFacade", label.concat(" skipped: currentInputConnection is null"));
            return Unit.INSTANCE;
        }
        try {
            // Down goes before up; if sending the down event throws, the up event is never sent.
            currentInputConnection.sendKeyEvent(this.downEvent);
            currentInputConnection.sendKeyEvent(this.upEvent);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            Log.e("InputConnectionFacade", label.concat(" failed"), th);
            return Unit.INSTANCE;
        }
    }
}
