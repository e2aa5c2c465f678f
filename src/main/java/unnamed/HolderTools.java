/*
 * Carries out the quick-tools panel's actions on one KeyboardHolder: it flips the floating and
 * one-hand modes, sends a language toggle through the candidate dispatcher, flips the s2t setting
 * and resizes the keyboard. Height changes come in two steps: onHeightChanged sets a temporary
 * override while dragging, and onHeightCommitted clears it and saves the height in the config.
 */
package unnamed;

/** What the quick-tools panel's controls do, on the keyboard of the given holder. */
public final class HolderTools implements ToolsController {
    public final KeyboardHolder holder;

    public HolderTools(KeyboardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void toggleFloating() {
        // The mode is flipped before attachFloating runs, so attachFloating sees the new value;
        // the board is placed again only when a candidate state with a keyboard controller exists.
        holder.floatingMode = !holder.floatingMode;
        KeyboardHolderKt.attachFloating(holder);
        CandidateState state = holder.candidateSource;
        if (state != null && state.service.keyboardController != null) {
            state.service.keyboardController.placeBoard();
        }
    }

    @Override
    public void toggleOneHand(Side side) {
        // The first argument is true when the requested side differs from the current one-hand
        // side, so choosing the side already in use passes false.
        holder.animateOneHandMode(holder.getOneHandSide() != side, side == Side.Left);
    }

    @Override
    public void toggleEnglishMode() {
        CandidateState state = holder.candidateSource;
        // Without a candidate state or a dispatcher, the toggle is silently dropped.
        if (state != null && state.actionDispatcher != null) {
            CandidateEventDispatcher.dispatch(state.actionDispatcher, ToggleLanguageEvent.INSTANCE, null, 6);
        }
    }

    @Override
    public void toggleTraditionalInput() {
        ConfigHolder.get().setS2T(!ConfigHolder.get().getS2T());
    }

    @Override
    public void onHeightChanged(float height) {
        holder.heightOverride = height;
        holder.updateKeyboardHeight();
    }

    @Override
    public void onHeightCommitted(float height) {
        // The override is cleared and the height saved before updateKeyboardHeight runs.
        holder.heightOverride = null;
        ConfigHolder.get().setKeyboardHeight(height);
        holder.updateKeyboardHeight();
    }
}
