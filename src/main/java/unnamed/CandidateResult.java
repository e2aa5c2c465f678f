package unnamed;

/** What a choice on the pinyin panel gave: a word, new pages, or nothing. */
public interface CandidateResult {
}
