package unnamed;

import android.view.View;

/**
 * The symbol panel's buttons: 0 closes the panel, 1 is delete and 2 is return (sent to the input
 * machine as the keyboard's delete and return keys, codes 4 and 5).
 */
public final class ButtonIndexListener implements View.OnClickListener {
    public final CandidateState controller;
    public final int index;

    public ButtonIndexListener(CandidateState controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                KeyboardController keyboard = controller.service.keyboardController;
                // With no keyboard controller there is no panel to close, and the click does
                // nothing.
                if (keyboard != null) {
                    keyboard.closePanels();
                }
                break;
            }
            case 1:
            case 2: {
                CandidateState state = controller;
                // Delete and return are dropped while no dispatcher exists.
                if (state != null && state.actionDispatcher != null) {
                    // Mask 6 picks the default requirement and drops the listener, so the null
                    // passed here is never used.
                    CandidateEventDispatcher.dispatch(state.actionDispatcher, new KeyCodeEvent(index == 1 ? 4 : 5), null, 6);
                }
                break;
            }
            default:
                throw new IllegalStateException("no button " + index);
        }
    }
}
