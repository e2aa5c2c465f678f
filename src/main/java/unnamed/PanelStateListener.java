package unnamed;

/**
 * Shows a new pinyin panel state on the main thread (kind 0 nine-key, 1 fourteen-key panel) and
 * the composition with it.
 */
public final class PanelStateListener implements CandidateListener {
    public final CandidateState state;
    public final int kind;

    public PanelStateListener(CandidateState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(SuggestionController controller, SuggestionState panelState, boolean scrollToTop) {
        MainHandler.HANDLER.post(() -> controller.applyState(panelState, scrollToTop));
    }
}
