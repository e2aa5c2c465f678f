package unnamed;

/**
 * Types a letter key reached by a swipe (codes 100..125, a..z): forward commits the capital letter
 * at once, otherwise the letter is typed as if its key had been tapped.
 */
public final class InputActionDispatcher {
    private InputActionDispatcher() {
    }

    /** Returns whether the key was a letter key and was typed. */
    public static boolean dispatchKey(CandidateState state, int keyCode, boolean forward) {
        if (keyCode < 100 || keyCode > 125) {
            return false;
        }
        // Code 100 maps to 'a' and 125 to 'z'; 107 gives 'h'.
        String letter = String.valueOf((char) ('a' + (keyCode - 100)));
        if (forward) {
            // ROOT keeps the capital the same in every locale.
            String capital = letter.toUpperCase(java.util.Locale.ROOT);
            if (state.hasComposition()) {
                // The composition is confirmed first, so the capital lands after it.
                state.getEvents().applyAndFlush(CommonUtils.resolveCandidate(GestureKey.PUNCTUATION, state.candidates.size(), ConfigHolder.get().getSpaceConfirmation()), state.getPendingText());
            }
            ImeUtils.commitText(state.service, capital);
            // The commit changed the editor text, so the candidates are rebuilt after it.
            CandidateState.updateCandidatesFromContext(state);
            return true;
        }
        // In English mode the letter skips composition; otherwise it joins the pinyin input.
        if (ImeFlags.englishMode) {
            ImeUtils.commitText(state.service, letter);
            CandidateState.updateCandidatesFromContext(state);
        } else {
            state.appendInput(letter);
        }
        return true;
    }
}
