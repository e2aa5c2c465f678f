/*
 * Value type for one user pinyin entry, where equality and hash cover the word, the syllable list
 * and the weight together.
 */
package unnamed;

import java.util.List;

/**
 * One parsed user pinyin entry: the word, its pinyin syllables and its weight.
 */
public final class PinyinEntry {
    public final String word;
    public final List syllables;
    public final double weight;

    public PinyinEntry(String word, List syllables, double weight) {
        this.word = word;
        this.syllables = syllables;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinyinEntry)) {
            return false;
        }
        PinyinEntry entry = (PinyinEntry) other;
        // Double.compare treats two NaN weights as equal and tells 0.0 from -0.0, unlike ==.
        return this.word.equals(entry.word) && this.syllables.equals(entry.syllables)
                && Double.compare(this.weight, entry.weight) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with the multiplier 31, over the same fields equals
        // compares, so equal entries hash alike.
        return (this.word.hashCode() * 31 + this.syllables.hashCode()) * 31 + Double.hashCode(this.weight);
    }

    @Override
    public String toString() {
        return "PinyinEntry(word=" + this.word + ", syllables=" + this.syllables + ", weight=" + this.weight + ")";
    }
}
