package unnamed;

/**
 * Editor lifecycle events the candidate state reacts to (CandidateState.onSettingsEvent switches
 * on the ordinal): 0 an editor starts, 1 the input window is hidden (reset to lower case), 2 the
 * config was reloaded (engine rebuilt), 3 the editor finished.
 */
public enum EditorEvent {
    /**
     * CandidateState switches on the ordinal, so reordering or inserting constants changes
     * behaviour.
     */
    EDITOR_START,
    WINDOW_HIDDEN,
    CONFIG_RELOAD,
    EDITOR_FINISH,
}
