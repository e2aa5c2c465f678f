/*
 * A node in a chain of scored search states, each linking back to the state it extends. Equality,
 * hashing and printing all cover the whole chain.
 */
package unnamed;

public final class SearchState {
    public final SearchState back;
    public final String pinyinStr;
    public final float score;
    public final int wordId;

    public SearchState(float score, int word_id, SearchState back, String pinyinStr) {
        this.score = score;
        this.wordId = word_id;
        this.back = back;
        this.pinyinStr = pinyinStr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState other = (SearchState) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches floatToIntBits in hashCode.
        if (Float.compare(this.score, other.score) != 0) {
            return false;
        }
        if (this.wordId != other.wordId) {
            return false;
        }
        // back is compared through bw0.c, so equality may walk the whole chain.
        if (!bw0.c(this.back, other.back)) {
            return false;
        }
        return bw0.c(this.pinyinStr, other.pinyinStr);
    }

    @Override
    public final int hashCode() {
        // The products wrap on int overflow, but equal fields still give equal hashes; the back
        // term recurses down the chain.
        int scoreHash = (Float.floatToIntBits(this.score) * 31) + this.wordId;
        SearchState back = this.back;
        int backHash = (scoreHash * 31) + (back == null ? 0 : back.hashCode());
        String pinyin = this.pinyinStr;
        return (backHash * 31) + (pinyin != null ? pinyin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // back prints through its own toString, so the whole chain appears nested.
        return "State(score=" + this.score + ", wordId=" + this.wordId + ", back=" + this.back + ", pinyinStr=" + this.pinyinStr + ")";
    }
}
