package unnamed;

import android.view.inputmethod.InputConnection;

import com.selritor.loginputandroid.ime.IMEService;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function on the service, picked by kind. 0: stops the cursor updates asked for
 * while typing on a hardware keyboard. 1: creates the input facade. 2: creates the touch
 * listener of the keyboard. 3: creates the scheduler.
 */
public final class ServiceFunction implements Function0<Object> {
    public final IMEService service;
    public final int kind;

    public ServiceFunction(IMEService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                InputConnection connection = service.getCurrentInputConnection();
                // Null when no editor is bound; there is nothing to stop then.
                if (connection != null) {
                    // No flags: neither an immediate update nor further monitoring.
                    connection.requestCursorUpdates(0);
                }
                return null;
            }
            case 1:
                return new InputConnectionFacade(service);
            case 2:
                return new KeyboardTouchListener(service);
            // Every kind outside 0 to 2 lands here, not only 3.
            default:
                return new Scheduler();
        }
    }
}
