package unnamed;

/** What the keyboard must show at one moment: case, language, layout and space key. */
public final class KeyboardStateSnapshot {
    public final CaseMode caseMode;
    /** English punctuation labels (English mode, or English punctuation forced). */
    public final boolean englishPunc;
    public final boolean lockUpperCase;
    public final int layoutStore;
    public final boolean nineKey;
    public final boolean fourteenKey;
    public final boolean englishMode;
    public final boolean suppressAutoCap;
    public final String spaceLabel;
    public final boolean spaceAnimation;

    /**
     * All fields are final, so each state change needs a new snapshot; KeyboardRefresh pairs one
     * with the rebuild flag.
     */
    public KeyboardStateSnapshot(CaseMode caseMode, boolean englishPunc, boolean lockUpperCase, int layoutStore, boolean nineKey, boolean fourteenKey, boolean englishMode, boolean suppressAutoCap, String spaceLabel, boolean spaceAnimation) {
        this.caseMode = caseMode;
        this.englishPunc = englishPunc;
        this.lockUpperCase = lockUpperCase;
        this.layoutStore = layoutStore;
        this.nineKey = nineKey;
        this.fourteenKey = fourteenKey;
        this.englishMode = englishMode;
        this.suppressAutoCap = suppressAutoCap;
        this.spaceLabel = spaceLabel;
        this.spaceAnimation = spaceAnimation;
    }
}
