package unnamed;

/**
 * A config edit: the property it changes (first) and the value it sets (second).
 */
public final class CandidatePair {
    public final Object first;
    public final Object second;

    public CandidatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
        // The two-argument form mirrors first and second into text and segments. Its score of
        // negative infinity ranks below any finite decode score.
        this.text = first;
        this.segments = second;
        this.score = Float.NEGATIVE_INFINITY;
    }

    /**
     * As a decoded spelling (PinyinCandidateProvider): the spelling (text, also first), its
     * syllable columns with the decoded words in front (segments, also second) and the decode score.
     */
    public final Object text;
    public final Object segments;
    public final float score;

    public CandidatePair(Object text, Object segments, float score) {
        // first and second mirror text and segments here too, so both views of a pair stay the
        // same.
        this.first = text;
        this.second = segments;
        this.text = text;
        this.segments = segments;
        this.score = score;
    }
}
