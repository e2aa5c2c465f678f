/*
 * Immutable value class for one sentence candidate: its text, word path, pinyin segments and float
 * score, with equality and hashing over all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SentencePath {
    public final String sentence;
    public final List wordPath;
    public final ArrayList pinyinSegments;
    public final float score;

    public SentencePath(String sentence, List wordPath, ArrayList pinyinSegments, float score) {
        this.sentence = sentence;
        this.wordPath = wordPath;
        this.pinyinSegments = pinyinSegments;
        this.score = score;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SentencePath)) {
            return false;
        }
        SentencePath path = (SentencePath) other;
        if (!this.sentence.equals(path.sentence)) {
            return false;
        }
        if (!this.wordPath.equals(path.wordPath)) {
            return false;
        }
        if (!this.pinyinSegments.equals(path.pinyinSegments)) {
            return false;
        }

        // Scores are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ,
        // matching how hashCode treats the score.
        float selfScore = this.score;
        int selfBits = Float.floatToIntBits(selfScore);

        float otherScore = path.score;
        int otherBits = Float.floatToIntBits(otherScore);

        return selfBits == otherBits;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((sentence*31 + wordPath)*31 + pinyinSegments)*31 + score bits, so
        // paths that are equal hash equally.
        return Float.floatToIntBits(this.score) + ((this.pinyinSegments.hashCode() + ((this.wordPath.hashCode() + (this.sentence.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        return "Path(sentence=" + this.sentence + ", wordPath=" + this.wordPath + ", pinyinSegments=" + this.pinyinSegments + ", score=" + this.score + ')';
    }
}
