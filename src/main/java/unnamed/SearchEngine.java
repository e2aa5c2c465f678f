package unnamed;

/** The pinyin engine the lookups borrow from the pool in ImeUtils (PinyinCandidateSearch). */
public interface SearchEngine extends SegmentDecoder {
    /** Words for per-position syllable codes, best first. */
    ScoreResult searchSegments(Integer[][] segments, int limit, boolean preferWordMatch);

    /** Words whose pinyin covers the whole input, best first. */
    ScoreResult predictWords(int limit, String pinyin);
}
