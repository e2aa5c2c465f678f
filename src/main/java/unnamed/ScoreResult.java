package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the engine found: the words (or sentences) best first, the pinyin syllables of the best one,
 * the words of the best path and its score.
 */
public final class ScoreResult {
    /**
     * Best first; toResult keeps this order.
     */
    public final List<String> words;
    public final List<String> segments;
    public final List wordPath;
    public final float score;

    public ScoreResult(List words, List segments, List wordPath, float score) {
        this.words = words;
        this.segments = segments;
        this.wordPath = wordPath;
        this.score = score;
    }

    /**
     * Without a path (what a failed decode gives): bit 4 of defaults leaves wordPath empty, bit 8
     * leaves score at negative infinity, so such a result ranks below every decoded one.
     */
    public ScoreResult(List words, List segments, int defaults) {
        this(words, segments, Collections.emptyList(), Float.NEGATIVE_INFINITY);
    }

    /** The words as engine candidates, with the syllables of the best one. */
    public final PinyinLookupResult toResult() {
        // Each candidate gets an empty code, weight 0 and the engine as its only source.
        ArrayList<CodeTableEntry> candidates = new ArrayList<>(words.size());
        for (String word : words) {
            candidates.add(new CodeTableEntry("", word, 0, false, Collections.singleton(CandidateSource.LOGINPUT_ENGINE)));
        }
        return new PinyinLookupResult(candidates, segments);
    }
}
