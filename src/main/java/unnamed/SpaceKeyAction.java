package unnamed;

/** What space does without a composition (ordinal order matters to the input handler). */
public enum SpaceKeyAction {
    /**
     * Add new values last so existing ordinals keep their meaning.
     */
    COMMIT_FIRST_CANDIDATE,
    CYCLE_CANDIDATE,
    INSERT_SPACE
}
