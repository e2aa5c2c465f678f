package unnamed;

/** Told when the pinyin panel has a new state to show. */
public interface CandidateListener {
    /**
     * scrollToTop asks for the list to be shown from its first item.
     */
    void onStateChanged(SuggestionController controller, SuggestionState state, boolean scrollToTop);
}
