package unnamed;

/** Decodes a sequence of per-position syllable codes into the best sentence. */
public interface SegmentDecoder {
    /**
     * segments holds one array of codes for each position.
     */
    ScoreResult decodeSegments(Integer[][] segments);
}
