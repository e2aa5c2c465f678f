package unnamed;

import com.selritor.loginputandroid.ime.IMEService;

/**
 * Shows a keyboard state on the main thread: kind 0 first rebuilds the board for the state's
 * language (the layout may have changed), then key labels and the pinyin selector follow the state.
 */
public final class StateUpdateTask implements Runnable {
    public final CandidateState owner;
    public final KeyboardStateSnapshot state;
    public final int kind;

    public StateUpdateTask(CandidateState owner, KeyboardStateSnapshot state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        IMEService service = owner.service;
        // Other kinds keep the current board and only refresh labels and the selector.
        if (kind == 0) {
            // Mask 29 keeps every default but the English mode.
            IMEService.updateKeyboardWithDefaults(service, state.englishMode, null, null, 29);
        }
        // Runs after the rebuild, so labels land on the new keys, not on ones just replaced.
        owner.applyKeyLabels(state);
        owner.updateNineKeySelector(state);
    }
}
