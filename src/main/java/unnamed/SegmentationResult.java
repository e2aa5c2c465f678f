package unnamed;

import java.util.List;

/** A keypad input cut into positions: each position's spellings and the words they match. */
public final class SegmentationResult {
    /**
     * spellings and options run in parallel, one entry per position.
     */
    public final List spellings;
    public final List options;

    public SegmentationResult(List spellings, List options) {
        this.spellings = spellings;
        this.options = options;
    }
}
