/*
 * A listener tied to an IME service that runs one of two refresh paths, chosen by the mode given
 * at construction. Mode 0 refreshes the candidates only when a candidate state exists and is not
 * active. Any other mode re-resolves the night-mode layout key, rebuilds the input view if that
 * key changed, then updates the keyboard with defaults and clears the selected index. The argument
 * passed to accept is ignored.
 */
package unnamed;

import com.selritor.loginputandroid.ime.IMEService;

public final class ImeTask implements SessionListener {
    public final int mode;
    public final IMEService service;

    @Override
    public final void accept(Object unused) {
        int mode = this.mode;
        IMEService service = this.service;
        switch (mode) {
            case 0:
                CandidateState candidateState = service.candidateState;
                if (candidateState != null && !candidateState.isActive()) {
                    ImeUtils.refreshCandidates(service);
                    return;
                }
                return;
            default:
                int viewKey = service.resolveNightMode();
                // The view is recreated only when a keyboard controller exists and the resolved
                // key differs from the last one recorded. Storing the key afterwards stops the
                // next call from rebuilding again for the same key.
                if (service.keyboardController != null && service.lastLayoutMode != viewKey) {
                    service.refreshKeyboard();
                    service.setInputView(service.onCreateInputView());
                    service.lastLayoutMode = viewKey;
                }
                IMEService.updateKeyboardWithDefaults(service, null, null, null, 63);
                service.selectedIndex = -1;
                return;
        }
    }

    /** Cancelling a scope without a job is a programming error; this reports it. */
    public static void failWithScope(Object scope, String message) {
        // The scope's string form is appended directly after the message, with no separator.
        throw new IllegalStateException(message + scope);
    }

    public ImeTask(IMEService service, int mode) {
        this.mode = mode;
        this.service = service;
    }
}
