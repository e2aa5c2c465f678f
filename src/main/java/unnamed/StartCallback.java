package unnamed;

import android.inputmethodservice.InputMethodService;

/** Told how the engine handled the start of an editor; logs it with the start's sequence number. */
public final class StartCallback implements ItemListener {
    public final InputMethodService service;
    public final long sequence;

    public StartCallback(InputMethodService service, long sequence) {
        this.service = service;
        this.sequence = sequence;
    }

    @Override
    public Object invoke(Object result) {
        // The sequence number ties this log line to the editor start that caused it.
        DebugLog.log("start editing #" + sequence + ": " + result);
        return null;
    }
}
