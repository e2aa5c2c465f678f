package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1 with a searcher: orders decoded sentences (SentencePath) by how well their syllables match
 * the typed pinyin (PinyinCandidateSearch.matchScore), then by path score, best first.
 * Kind 1 without a searcher, as a predicate: accepts the spellings other than the one given (the
 * code already tried).
 */
public final class CandidateFilter implements Comparator<Object>, Function1<Object, Boolean> {
    public final PinyinCandidateSearch search;
    public final String input;
    public final int kind;

    public CandidateFilter(PinyinCandidateSearch search, String input, int kind) {
        this.search = search;
        this.input = input;
        this.kind = kind;
    }

    public CandidateFilter(String input, int kind) {
        this.search = null;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object spelling) {
        // Any spelling not equal to input passes, including null; input itself must not be null.
        return !input.equals(spelling);
    }

    @Override
    public int compare(Object a, Object b) {
        SentencePath first = (SentencePath) a;
        SentencePath second = (SentencePath) b;
        // Needs the searcher constructor: search is null otherwise. matchScore runs twice on every
        // comparison, so a long list re-scores each path many times.
        float match1 = search.matchScore(input, first.pinyinSegments);
        float match2 = search.matchScore(input, second.pinyinSegments);
        if (match1 != match2) {
            // Arguments are swapped so the higher match sorts first.
            return Float.compare(match2, match1);
        }
        // Equal matches fall back to path score, higher first.
        return Float.compare(second.score, first.score);
    }
}
