package unnamed;

import com.selritor.loginputandroid.ime.IMEService;

/**
 * Shows a new keyboard case on the main thread; when entering or leaving punctuation changes the
 * key set (fourteen-key board), the board is rebuilt first.
 */
public final class CaseUpdateTask implements Runnable {
    public final boolean keySetChanged;
    public final CandidateState owner;
    public final KeyboardStateSnapshot state;
    public final CaseMode mode;

    public CaseUpdateTask(boolean keySetChanged, CandidateState owner, KeyboardStateSnapshot state, CaseMode mode) {
        this.keySetChanged = keySetChanged;
        this.owner = owner;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public void run() {
        IMEService service = owner.service;
        // The board is rebuilt before labels are applied, so the labels land on the new keys.
        if (keySetChanged) {
            // The last argument is true only when entering punctuation.
            service.updateKeyboard(false, state.englishMode, false, null, null, mode == CaseMode.PUNC);
        }
        owner.applyKeyLabels(state);
    }
}
