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

    /** An emptied panel (no input) shows what it offers without input: its fallback list, the quick punctuation. */
    @Override
    public void onStateChanged(SuggestionController controller, SuggestionState panelState, boolean scrollToTop) {
        // The replacement keeps panelState's version, so ordering by version still holds.
        SuggestionState shown = panelState.candidates.isEmpty()
                ? new SuggestionState(controller.resolveCurrentList(), panelState.version) : panelState;
        // shown is fixed on the calling thread; applyState runs later on the main thread with that
        // value.
        MainHandler.HANDLER.post(() -> controller.applyState(shown, scrollToTop));
    }
}
