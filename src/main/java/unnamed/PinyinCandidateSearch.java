/*
 * Turns pinyin input into Chinese candidate text by a beam search over a lattice of spans, scored
 * with unigram, bigram and trigram costs, and also ranks single dictionary words for code
 * sequences or whole-input spans. A static pool of searchers is handed out with acquire and given
 * back with release under one lock. Each searcher owns a mutable lattice and node-list pool that
 * every search rewrites, so one searcher must serve one search at a time. segment and
 * decodeSegments fill the lattice, step states forward position by position through transitionCost
 * and addCandidate, then rebuild the winner with toResult. suggest, getTopWords and split are
 * built on segment.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Each search reuses lattice and nodePool, so instances are lent one caller at a time through the
 * static pool rather than shared.
 */
public final class PinyinCandidateSearch implements SearchEngine {
    /**
     * Pool of searchers, read once into a local by each pool method; indexes line up with
     * instanceReady.
     */
    public static volatile PinyinCandidateSearch[] instances;
    /**
     * Per-slot flag, true while the searcher at the same index of instances is free to lend;
     * acquire clears it and release sets it.
     */
    public static volatile boolean[] instanceReady;
    public final WordLookup wordLookup;
    public final DictionaryScores dictionary;
    /**
     * Source of word-id lists for code keys: read by the lattice in setText and probed directly in
     * searchSegments.
     */
    public final CandidateScorer index;
    public final ConfigManager config;
    /**
     * Base beam width; segment and decodeSegments widen it when the lattice reports a
     * single-character match.
     */
    public final int maxCandidates;
    /**
     * Rebuilt by every setText or decodeSegments call, so its arrays hold only the latest input's
     * spans.
     */
    public final SegmentLattice lattice;
    /**
     * Syllables that get a 0.6 bonus in fuzzyPenalty when they are matched only by a shorter
     * piece.
     */
    public final Set ambiguousSyllables;
    public final NodeListPool nodePool;
    /**
     * Guards both pool arrays in acquire and release so that a slot is never lent twice.
     */
    public static final PinyinLock EMPTY_LOCK = new PinyinLock();

    /** True once the loader has built the pool of searchers. */
    public static boolean isReady() {
        // Reading the volatile field once keeps the null test and the length test on the same
        // array.
        PinyinCandidateSearch[] pool = instances;
        return pool != null && pool.length > 0;
    }

    /** Lends an idle searcher of the pool, or null while none is free; give it back with release. */
    public static PinyinCandidateSearch acquire() {
        // tryLock keeps callers from blocking: a busy lock gives null, just as an unset pool or a
        // fully lent pool does.
        if (!EMPTY_LOCK.tryLock()) {
            return null;
        }
        try {
            PinyinCandidateSearch[] pool = instances;
            boolean[] ready = instanceReady;
            if (pool == null || ready == null) {
                return null;
            }
            // Both bounds are checked because the two arrays are separate fields and may differ in
            // length.
            for (int i = 0; i < pool.length && i < ready.length; i++) {
                if (ready[i]) {
                    // Clearing the flag inside the lock is what reserves the slot for this caller.
                    ready[i] = false;
                    return pool[i];
                }
            }
            return null;
        } finally {
            EMPTY_LOCK.unlock();
        }
    }

    /** Gives a lent searcher back; one of a pool replaced since is dropped. */
    public static void release(PinyinCandidateSearch searcher) {
        if (searcher == null) {
            return;
        }
        EMPTY_LOCK.lock();
        try {
            PinyinCandidateSearch[] pool = instances;
            boolean[] ready = instanceReady;
            if (pool == null || ready == null) {
                return;
            }
            // Match is by identity, so a searcher from a pool that has since been replaced finds
            // no slot and nothing changes.
            for (int i = 0; i < pool.length && i < ready.length; i++) {
                if (pool[i] == searcher) {
                    ready[i] = true;
                    return;
                }
            }
        } finally {
            EMPTY_LOCK.unlock();
        }
    }

    public PinyinCandidateSearch(WordLookup wordLookup, DictionaryScores dictionary, CandidateScorer index, ConfigManager config, int maxCandidates) {
        this.wordLookup = wordLookup;
        this.dictionary = dictionary;
        this.index = index;
        this.config = config;
        this.maxCandidates = maxCandidates;
        this.lattice = new SegmentLattice();
        // Fixed list of syllables that fuzzyPenalty treats more leniently.
        this.ambiguousSyllables = kotlin.collections.ArraysKt.toSet(new String[]{"de", "ge", "le", "shi", "shu", "yi", "zhe", "na", "bu", "ren", "ru"});
        // Node lists for the position table are taken from this pool and handed back in a finally
        // block at the end of each search.
        this.nodePool = new NodeListPool(maxCandidates * 2);
        new ArrayList(100);
    }

    public static String toInitial(String syllable) {
        // The hash comparisons only decide which equals test runs; the outcome depends on equals
        // alone.
        int hashCode = syllable.hashCode();
        if (hashCode != 3173) {
            if (hashCode != 3669) {
                // Each of the three two-letter inputs accepted here is cut to its first letter, so
                // "zh" gives "z".
                if (hashCode == 3886 && syllable.equals("zh")) {
                    String substring = syllable.substring(0, 1);
                    return substring;
                }
            } else if (syllable.equals("sh")) {
                String substring2 = syllable.substring(0, 1);
                return substring2;
            }
        } else if (syllable.equals("ch")) {
            String substring3 = syllable.substring(0, 1);
            return substring3;
        }
        // Any other input, including one letter or a full syllable, comes back unchanged.
        return syllable;
    }

    /**
     * Cost of matching a syllable by only its first chosenLen characters: zero for a full match,
     * otherwise a negative value that falls by 0.8 per missing character.
     */
    public final float fuzzyPenalty(int chosenLen, String syllable) {
        int fullLen = syllable.length();
        int diff = fullLen - chosenLen;
        // A piece longer than the syllable counts as a full match.
        if (diff < 0) {
            diff = 0;
        }
        if (diff == 0) {
            return 0.0f;
        }
        float base = this.ambiguousSyllables.contains(syllable) ? 0.6f : 0.0f;
        // Example: "shi" matched by one letter gives diff 2, so 0.6 - 1.6 = -1.0; "zhang" matched
        // by one letter gives 0 - 3.2 = -3.2. Because diff is at least 1 here, the result is
        // always below zero.
        return base - (diff * 0.8f);
    }

    /**
     * Checks whether typed text can stand for the given syllable list, each syllable typed in full
     * or shortened. Returns the summed fuzzyPenalty on success and negative infinity on any
     * mismatch or on an empty list.
     */
    public final float matchScore(String prefix, ArrayList syllables) {
        if (syllables.isEmpty()) {
            return Float.NEGATIVE_INFINITY;
        }
        // With no apostrophe, syllables are matched greedily left to right from a moving offset
        // idx.
        if (!prefix.contains("'")) {
            int idx = 0;
            float totalPenalty = 0.0f;
            for (String syllable : (ArrayList<String>) syllables) {
                // Input running out before every syllable is placed means the prefix is too short
                // for this list.
                if (idx >= prefix.length()) {
                    return Float.NEGATIVE_INFINITY;
                }
                // The full syllable is tried first, so a full match always costs nothing.
                if (prefix.startsWith(syllable, idx)) {
                    idx += syllable.length();
                } else {
                    Integer mapped = ArrayConverter.codeOf(syllable);
                    if (mapped == null) {
                        return Float.NEGATIVE_INFINITY;
                    }
                    // Clears the low six bits of the syllable code; a zero result means no
                    // shortened form exists and the match fails.
                    int finalKey = mapped.intValue() & (-64);
                    if (finalKey == 0) {
                        return Float.NEGATIVE_INFINITY;
                    }
                    String narrow = ArrayConverter.syllableOf(finalKey);
                    if (narrow == null) {
                        return Float.NEGATIVE_INFINITY;
                    }
                    // The shortened form to look for is the syllable of the masked code, passed
                    // through toInitial.
                    String initial = toInitial(narrow);
                    if (!prefix.startsWith(initial, idx)) {
                        return Float.NEGATIVE_INFINITY;
                    }
                    float penalty = fuzzyPenalty(initial.length(), syllable);
                    totalPenalty += penalty;
                    // Only the shortened form's length is consumed, and the next syllable is
                    // matched right after it.
                    idx += initial.length();
                }
            }
            // Unused trailing input makes the whole match fail, so every character must be
            // covered.
            if (idx == prefix.length()) {
                return totalPenalty;
            }
            return Float.NEGATIVE_INFINITY;
        }
        // With apostrophes the pieces are fixed by the split, so each piece pairs with the
        // syllable at the same index.
        List parts = SplitCache.split(prefix);
        if (parts.size() != syllables.size()) {
            return Float.NEGATIVE_INFINITY;
        }
        float totalPenalty2 = 0.0f;
        for (int partIndex = 0; partIndex < parts.size(); partIndex++) {
            String part = (String) parts.get(partIndex);
            String syllable2 = (String) syllables.get(partIndex);
            // An equal pair keeps the zero penalty; every other pair must pass the checks below or
            // penalty2 becomes null.
            Float penalty2 = 0.0f;
            if (!java.util.Objects.equals(part, syllable2)) {
                Integer partIntVal = ArrayConverter.codeOf(part);
                // A differing piece is accepted only if its own code is listed in
                // ConstantHolder.initialCodes and it equals the shortened form derived from the
                // syllable's masked code.
                if (partIntVal != null && ConstantHolder.initialCodes.contains(partIntVal)) {
                    Integer fullIntVal = ArrayConverter.codeOf(syllable2);
                    if (fullIntVal != null) {
                        String narrow2 = ArrayConverter.syllableOf(fullIntVal.intValue() & (-64));
                        if (narrow2 == null || !toInitial(narrow2).equals(part)) {
                            penalty2 = null;
                        } else {
                            penalty2 = Float.valueOf(fuzzyPenalty(part.length(), syllable2));
                        }
                    } else {
                        penalty2 = null;
                    }
                } else {
                    penalty2 = null;
                }
            }
            // A null at any piece rejects the whole list at once.
            if (penalty2 == null) {
                return Float.NEGATIVE_INFINITY;
            }
            totalPenalty2 += penalty2.floatValue();
        }
        return totalPenalty2;
    }

    /**
     * Score of current following prev: the stored bigram's first value if a pair entry exists,
     * otherwise prev's unigram second value plus current's unigram first value.
     */
    public final float bigramCost(int prev, int current) {
        Pair bigram = this.dictionary.bigram(prev, current);
        if (bigram == null) {
            float upper = ((Number) this.dictionary.unigram(prev).getSecond()).floatValue();
            float lower = ((Number) this.dictionary.unigram(current).getFirst()).floatValue();
            return upper + lower;
        }
        return ((Number) bigram.getFirst()).floatValue();
    }

    /**
     * Cost of adding word current after state prev, using the state's last two words as context.
     * It tries a stored trigram first, then falls back to a bigram plus a backoff, and uses only
     * the unigram value at the start of a sentence.
     */
    public final float transitionCost(SearchState prev, int current) {
        int prevId;
        int curWord = prev.wordId;
        // A start state has no back link, so prevId stays -1 and the trigram lookup is skipped.
        SearchState nextState = prev.back;
        if (nextState != null) {
            prevId = nextState.wordId;
        } else {
            prevId = -1;
        }
        DictionaryScores scores = this.dictionary;
        if (prevId != -1 && curWord != -1) {
            long tripleOffset = scores.level3Offset;
            long pairOffset = scores.level2Offset;
            int pairCount = scores.level2Count;
            int wordCount = scores.wordCount;
            ByteSource buffer = scores.buffer;
            Float trigram;
            // Word rows point to sorted (prevId, curWord) pair entries, which point to sorted third-word entries
            lookup: {
                if (prevId >= 0 && prevId < wordCount) {
                    // Row entries are 6 bytes wide. The int at 30 bytes past the row is where this
                    // word's pair entries start, and the int read at +36 is the same field of the
                    // next row, which ends the range.
                    long rowOffset = prevId * 6;
                    int low = buffer.readInt(rowOffset + 30L);
                    int high;
                    if (prevId + 1 < wordCount) {
                        high = buffer.readInt(rowOffset + 36L);
                    } else {
                        // The last word's range runs to the total pair count.
                        high = pairCount;
                    }
                    // The half-open range [low, high) becomes the closed range [low, high] for the
                    // binary search.
                    if (low < high) {
                        high--;
                        long pairEntry;
                        while (true) {
                            if (low > high) {
                                pairEntry = -1L;
                                break;
                            }
                            // (low + high) >>> 1 is an unsigned shift, so a sum past
                            // Integer.MAX_VALUE still gives a valid midpoint.
                            int mid = low + high >>> 1;
                            // Pair entries are 10 bytes each from pairOffset, with the second word
                            // id in their first four bytes.
                            pairEntry = mid * 10 + pairOffset;
                            int key = buffer.readInt(pairEntry);
                            if (key < curWord) {
                                low = mid + 1;
                                continue;
                            }
                            // Neither less nor greater means an equal key, and pairEntry is left
                            // pointing at the match.
                            if (key <= curWord) {
                                break;
                            }
                            high = mid - 1;
                        }
                        if (pairEntry != -1L) {
                            // The int at +6 of a pair entry starts its triple range, and the same
                            // field of the next pair entry (+16) ends it.
                            int first = buffer.readInt(6L + pairEntry);
                            int last;
                            if ((int) ((pairEntry - pairOffset) / 10L) + 1 < pairCount) {
                                last = buffer.readInt(pairEntry + 16L);
                            } else {
                                // The last pair entry's triple range runs to the end of the
                                // buffer, with triples 5 bytes each.
                                last = (int) ((buffer.size - tripleOffset) / 5L);
                            }
                            if (first < last) {
                                last--;
                                while (first <= last) {
                                    int mid = first + last >>> 1;
                                    long tripleEntry = tripleOffset + mid * 5;
                                    int key = buffer.readInt(tripleEntry);
                                    if (key < current) {
                                        first = mid + 1;
                                        continue;
                                    }
                                    if (key <= current) {
                                        // Score is stored as one byte mapped onto [-10, 0]
                                        trigram = (buffer.readByte(tripleEntry + 4L) & 0xff) / 255.0F * 10.0F + -10.0F;
                                        break lookup;
                                    }
                                    last = mid - 1;
                                }
                            }
                        }
                    }
                }
                // Reached by every path that finds no trigram, whatever the reason.
                trigram = null;
            }
            if (trigram != null) {
                return trigram;
            }
            Pair bigram = scores.bigram(prevId, curWord);
            // The backoff is the second value of the (prevId, curWord) bigram, or 0 when that pair
            // is absent.
            float backoff = bigram != null ? ((Number) bigram.getSecond()).floatValue() : 0.0f;
            return bigramCost(curWord, current) + backoff;
        }
        if (curWord != -1) {
            float baseBigram = bigramCost(curWord, current);
            return baseBigram;
        }
        float prior = ((Number) scores.unigram(current).getFirst()).floatValue();
        return prior;
    }

    /**
     * Adds a state to one position's beam. Two states ending in the same last two words always
     * have the same future costs, because transitionCost reads only those ids, so only the
     * higher-scoring one is kept.
     */
    public static void addCandidate(ArrayList candidates, SearchState candidate, int maxKeep) {
        int size = candidates.size();
        for (int idx = 0; idx < size; idx++) {
            SearchState existing = (SearchState) candidates.get(idx);
            int existingPrev = -1;
            int existingWordId = existing.wordId;
            SearchState backRef = existing.back;
            if (backRef != null) {
                existingPrev = backRef.wordId;
            }
            int candPrev = -1;
            int candWord = candidate.wordId;
            SearchState candBack = candidate.back;
            if (candBack != null) {
                candPrev = candBack.wordId;
            }
            // Match only when both the last word and the word before it agree; a start link counts
            // as -1.
            if (existingWordId != candWord || existingPrev != candPrev) {
                continue;
            }
            // A tie keeps the existing state, and a duplicate never grows the list.
            if (candidate.score > existing.score) {
                candidates.set(idx, candidate);
            }
            return;
        }
        candidates.add(candidate);
        // Trimming waits until the list is twice maxKeep, so sorting happens once per maxKeep+1
        // additions instead of on every add. Example: maxKeep 5 lets the list reach 11 entries,
        // then it is sorted and cut back to 5.
        if (candidates.size() > maxKeep * 2) {
            if (candidates.size() > 1) {
                // The comparator decides which states survive the cut, since only the first
                // maxKeep entries are kept.
                CollectionsKt.sortWith(candidates, new SortComparator(21));
            }
            if (candidates.size() > maxKeep) {
                candidates.subList(maxKeep, candidates.size()).clear();
            }
        }
    }

    /**
     * Follows back links from the final state to build the sentence, its word ids and its syllable
     * pieces in reading order. The start state (word -1) adds nothing.
     */
    public final SentencePath toResult(SearchState node) {
        ArrayList words = new ArrayList();
        ArrayList syllables = new ArrayList();
        SearchState cur = node;
        while (cur != null) {
            int w = cur.wordId;
            if (w != -1) {
                words.add(this.wordLookup.getWord(w));
                String lw = cur.pinyinStr;
                if (lw != null) {
                    List split = SplitCache.split(lw);
                    // Each span's pieces are added reversed so that the single reverse at the end
                    // restores full order. Example: last span [c] then an earlier span [a, b] give
                    // [c, b, a], which becomes [a, b, c].
                    syllables.addAll(CollectionsKt.reversed(split));
                }
            }
            cur = cur.back;
        }
        Collections.reverse(words);
        Collections.reverse(syllables);
        // Words are joined with no separator to form the sentence string.
        String sentence = String.join("", words);
        List wordPath = CollectionsKt.toList(words);
        return new SentencePath(sentence, wordPath, syllables, node.score);
    }

    /**
     * Decodes pinyin text into at most one best sentence path, and gives an empty list for empty
     * input or when no path spans the whole input.
     */
    public final List segment(String pinyin) {
        // Taken before setText runs and used as the next-span link for the span lists below.
        int[] prevArr = this.lattice.nextIndex;
        if (pinyin.length() == 0) {
            return EmptyList.INSTANCE;
        }
        // Rebuilds the lattice for this text, so any previous search's spans are lost.
        this.lattice.setText(pinyin, this.config, this.index);
        // Beam width per position is widened for single-character matches. Example: maxCandidates
        // 10 gives min(20, 16) = 16; maxCandidates 5 gives min(10, 11) = 10.
        int segmentLimit = this.lattice.hasSingleCharMatch ? Math.min(this.maxCandidates * 2, this.maxCandidates + 6) : this.maxCandidates;
        // With limit 16 up to min(32, 32) = 32 distinct sentences are gathered for the rerank;
        // otherwise only the top one is gathered.
        int topCount = this.lattice.hasSingleCharMatch ? Math.max(1, Math.min(segmentLimit * 2, 32)) : 1;
        int length = this.lattice.inputLength;
        int stateCount = length;
        // One beam per character boundary, position 0 through inputLength, so the final beam sits
        // at index stateCount.
        ArrayList[] dpStates = new ArrayList[stateCount + 1];
        int stateIdx = 0;
        while (true) {
            NodeListPool pool = this.nodePool;
            if (stateIdx >= dpStates.length) {
                break;
            }
            dpStates[stateIdx] = pool.acquire();
            stateIdx++;
        }
        try {
            ArrayList startList = dpStates[0];
            // A single start state with score 0, no word and no back link seeds the search.
            startList.add(new SearchState(0.0f, -1, null, null));
            // Positions are handled in increasing order, and every span ends beyond its start, so
            // each beam is complete before it is extended.
            for (int position = 0; position < stateCount; position++) {
                ArrayList fromList = dpStates[position];
                // A position no path reaches is skipped, along with all spans starting there.
                if (!fromList.isEmpty()) {
                    int spanIdx = this.lattice.headIndex[position];
                    if (spanIdx != -1) {
                        while (spanIdx != -1) {
                            int endPos = this.lattice.endOffsets[spanIdx];
                            int[] iArr = this.lattice.tokenIds[spanIdx];
                            String pinyinStr = this.lattice.words[spanIdx];
                            // Spans whose end falls outside the table or that carry no word ids
                            // are skipped, and the walk moves to the next linked span.
                            if (endPos < 0 || endPos > stateCount || iArr == null || iArr.length == 0) {
                                spanIdx = prevArr[spanIdx];
                            } else {
                                float spanBase = this.lattice.scores[spanIdx];
                                int length2 = iArr.length;
                                for (int segIdx = 0; segIdx < length2; segIdx++) {
                                    int wordId = iArr[segIdx];
                                    Iterator it = fromList.iterator();
                                    while (it.hasNext()) {
                                        Object stateObj = it.next();
                                        SearchState baseState = (SearchState) stateObj;
                                        float trans = transitionCost(baseState, wordId);
                                        // A path's score is the sum of transition costs and span
                                        // scores along it.
                                        float newScore = baseState.score + trans + spanBase;
                                        SearchState newState = new SearchState(newScore, wordId, baseState, pinyinStr);
                                        // The new state joins the beam at the span's end, where
                                        // addCandidate merges it and keeps the beam bounded.
                                        addCandidate(dpStates[endPos], newState, segmentLimit);
                                    }
                                }
                                spanIdx = prevArr[spanIdx];
                            }
                        }
                    }
                }
            }
            ArrayList endList = dpStates[stateCount];
            if (endList.isEmpty()) {
                return EmptyList.INSTANCE;
            }
            if (endList.size() > 1) {
                // Orders the full beam at the end, because addCandidate sorts only when it trims.
                CollectionsKt.sortWith(endList, new SortComparator(22));
            }
            ArrayList results = new ArrayList();
            Set seen = new HashSet();
            for (Object stateObj : endList) {
                SearchState node = (SearchState) stateObj;
                if (results.size() >= topCount) {
                    break;
                }
                SentencePath result = toResult(node);
                String sentence = result.sentence;
                // Different paths can give the same sentence text; only the first in sorted order
                // is kept.
                if (!seen.contains(sentence)) {
                    seen.add(sentence);
                    results.add(result);
                }
            }
            if (!this.lattice.hasSingleCharMatch) {
                return results;
            }
            if (results.size() > 1) {
                // The rerank uses CandidateFilter with the original pinyin, and only its first
                // result is kept.
                CollectionsKt.sortWith(results, new CandidateFilter(this, pinyin, 1));
            }
            return results.size() > 1 ? CollectionsKt.take(results, 1) : results;
        } finally {
            // Runs on every exit, early empty returns included, so the pooled lists are always
            // handed back.
            this.nodePool.release(dpStates);
        }
    }

    /**
     * Wraps segment's best path as a result of the sentence list plus the best path's syllables,
     * word ids and score.
     */
    public final ScoreResult suggest(String pinyin) {
        List paths = segment(pinyin);
        if (paths.isEmpty()) {
            EmptyList outSentences = EmptyList.INSTANCE;
            return new ScoreResult(outSentences, outSentences, 8);
        }
        SentencePath bestPath = (SentencePath) CollectionsKt.first(paths);
        ArrayList pinyinSegs = bestPath.pinyinSegments;
        List wordPath = bestPath.wordPath;
        ArrayList sentenceCandidates = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10));
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            SentencePath path = (SentencePath) it.next();
            sentenceCandidates.add(path.sentence);
        }
        return new ScoreResult(sentenceCandidates, pinyinSegs, wordPath, bestPath.score);
    }

    /**
     * Ranks dictionary words for a sequence of positions, each given as a list of alternative
     * codes. It expands the alternatives into bounded code sequences, collects word ids for each
     * sequence, and returns the top limit words by score along with a label for each segment's
     * first code.
     */
    public final ScoreResult searchSegments(Integer[][] segments, int limit, boolean preferWordMatch) {
        List sequences;
        EmptyList emptyList = EmptyList.INSTANCE;
        boolean isEmpty = segments.length == 0;
        List emptyList2 = emptyList;
        if (isEmpty) {
            return new ScoreResult(emptyList2, emptyList2, 12);
        }
        for (Integer[] ids : segments) {
            // Any position without alternatives makes the whole input unmatchable.
            if (ids.length == 0) {
                return new ScoreResult(emptyList2, emptyList2, 12);
            }
        }
        // Insertion-ordered set so a word reached by several sequences is scored once.
        Set seenIds = new LinkedHashSet();
        ArrayList scored = new ArrayList();
        if (segments.length == 0) {
            sequences = emptyList2;
        } else {
            ArrayList perSegment = new ArrayList(segments.length);
            int idx = 0;
            for (Integer[] ids : segments) {
                int idx2 = idx + 1;
                // Only the last segment keeps a wide set of alternatives
                int limit2 = idx == segments.length - 1 ? 32 : 4;
                // Example: a middle segment with 10 codes is cut to its first 4; a last segment
                // with 40 is cut to 32.
                if (limit2 >= ids.length) {
                    Collection listOut = ArraysKt.asList(ids);
                    perSegment.add(listOut.toArray(new Integer[0]));
                    idx = idx2;
                } else {
                    Collection listOut2 = Arrays.asList(Arrays.copyOfRange(ids, 0, limit2));
                    Integer[] subIds = (Integer[]) listOut2.toArray(new Integer[0]);
                    perSegment.add(subIds);
                    idx = idx2;
                }
            }
            // Starts from one empty sequence and appends each segment's codes to every sequence
            // built so far.
            List sequences2 = CollectionsKt.listOf(emptyList2);
            for (Integer[] ids : (ArrayList<Integer[]>) perSegment) {
                ArrayList next = new ArrayList();
                for (List seq : (List<List>) sequences2) {
                    int count = 0;
                    int length2 = ids.length;
                    while (count < length2) {
                        int part = ids[count].intValue();
                        List expanded = CollectionsKt.plus(seq, Integer.valueOf(part));
                        next.add(expanded);
                        // At most 64 sequences are ever built. Example: three segments cut to 4, 4
                        // and 32 give 16 two-code prefixes, and the first two of those already
                        // fill 64 with 32 each, so the rest are never expanded.
                        if (next.size() >= 64) {
                            break;
                        }
                        count++;
                    }
                    if (next.size() >= 64) {
                        break;
                    }
                }
                // Stopping early leaves the result only partly expanded, with sequences shorter
                // than the segment count.
                if (next.size() >= 64) {
                    sequences2 = next;
                    break;
                }
                sequences2 = next;
            }
            sequences = sequences2;
        }
        for (List sequence : (List<List>) sequences) {
            CandidateScorer scorer = this.index;
            // This mode looks for a stored entry exactly one code longer than the sequence; the
            // other mode takes every ranked id from the scorer's lookup.
            if (preferWordMatch) {
                int entryCount = scorer.count;
                int keyBytes = scorer.keyLength;
                ByteSource buffer = scorer.buffer;
                Integer foundId = null;
                if (!sequence.isEmpty() && sequence.size() < scorer.maxLength) {
                    // Key is the sequence of codes as little-endian 16-bit values, zero padded
                    byte[] key = new byte[keyBytes];
                    int size = sequence.size();
                    for (int pos = 0; pos < size; pos++) {
                        int code = ((Number) sequence.get(pos)).intValue();
                        int bytePos = pos * 2;
                        key[bytePos] = (byte) (code & 0xff);
                        key[bytePos + 1] = (byte) (code >> 8 & 0xff);
                    }
                    // A negative result is treated as -(insertion point) - 1, so the entry is
                    // recovered as -(entry + 1). Example: -4 gives 3, the first entry sorting
                    // after the key.
                    int entry = scorer.binarySearch(key);
                    if (entry < 0) {
                        entry++;
                        entry = -entry;
                    }
                    if (entry < entryCount) {
                        // padStart is the byte just after the one extra code, and every byte from
                        // there to the key's end must be zero.
                        int prefixBytes = sequence.size() * 2;
                        int padStart = (sequence.size() + 1) * 2;
                        int steps = 0;
                        scan:
                        for (; entry < entryCount && steps < 100; entry++, steps++) {
                            // Entries begin 16 bytes into the buffer and are entrySize bytes
                            // apart.
                            long offset = 16L + scorer.entrySize * entry;
                            for (int bytePos = 0; bytePos < prefixBytes; bytePos++) {
                                if (buffer.readByte(offset + bytePos) != key[bytePos]) {
                                    break scan;
                                }
                            }
                            long nextCodeOffset = offset + prefixBytes;
                            int lowByte = buffer.readByte(nextCodeOffset) & 0xff;
                            // The little-endian code right after the prefix must be nonzero, so an
                            // entry equal to the sequence itself is passed over.
                            if (((buffer.readByte(nextCodeOffset + 1L) & 0xff) << 8 | lowByte) != 0) {
                                int pad = padStart;
                                while (true) {
                                    if (pad >= keyBytes) {
                                        int[] entryIds = scorer.readIndices(entry);
                                        if (entryIds.length == 0) {
                                            break scan;
                                        }
                                        // Only the first id of the first qualifying entry is used.
                                        foundId = entryIds[0];
                                        break scan;
                                    }
                                    if (buffer.readByte(offset + pad) != 0) {
                                        break;
                                    }
                                    pad++;
                                }
                            }
                        }
                    }
                }
                if (foundId != null) {
                    boolean added = seenIds.add(foundId);
                    if (added) {
                        // Words are ranked by the first value of their unigram pair.
                        float wordScore = ((Number) this.dictionary.unigram(foundId).getFirst()).floatValue();
                        Pair pair = new Pair(foundId, Float.valueOf(wordScore));
                        scored.add(pair);
                    }
                }
            } else {
                int[] ranked = scorer.lookup(sequence).indices;
                if (ranked != null) {
                    int length3 = ranked.length;
                    for (int rankIdx = 0; rankIdx < length3; rankIdx++) {
                        Integer wordId = ranked[rankIdx];
                        boolean added = seenIds.add(wordId);
                        if (added) {
                            float wordScore = ((Number) this.dictionary.unigram(wordId).getFirst()).floatValue();
                            Pair pair = new Pair(wordId, Float.valueOf(wordScore));
                            scored.add(pair);
                        }
                    }
                }
            }
        }
        boolean isEmpty2 = scored.isEmpty();
        List emptyList3 = emptyList2;
        if (isEmpty2) {
            return new ScoreResult(emptyList3, emptyList3, 12);
        }
        // Only ids survive the cut to limit; their scores are dropped after sorting.
        List sortedPairs = CollectionsKt.sortedWith(scored, new SortComparator(20));
        Iterable head = CollectionsKt.take(sortedPairs, limit);
        ArrayList ranked = new ArrayList(CollectionsKt.collectionSizeOrDefault(head, 10));
        Iterator it = head.iterator();
        while (it.hasNext()) {
            Pair pair2 = (Pair) it.next();
            int itemId = ((Number) pair2.getFirst()).intValue();
            ranked.add(Integer.valueOf(itemId));
        }
        ArrayList candidateWords = new ArrayList();
        Iterator it2 = ranked.iterator();
        while (it2.hasNext()) {
            Number number = (Number) it2.next();
            int itemId = number.intValue();
            String word = this.wordLookup.getWord(itemId);
            // A word id that maps to an empty string is skipped, so fewer than limit words can
            // come back.
            String lw = word.length() > 0 ? word : null;
            if (lw != null) {
                candidateWords.add(lw);
            }
        }
        ArrayList segments2 = new ArrayList(segments.length);
        for (Integer[] ids : segments) {
            // Labels use only each segment's first code, whatever alternatives were tried, and
            // codes with no syllable give no label.
            segments2.add(Integer.valueOf(((Number) ArraysKt.first(ids)).intValue()));
        }
        ArrayList labels = new ArrayList();
        Iterator it3 = segments2.iterator();
        while (it3.hasNext()) {
            Number codeNum = (Number) it3.next();
            int code = codeNum.intValue();
            String label = ArrayConverter.syllableOf(code);
            if (label != null) {
                labels.add(label);
            }
        }
        return new ScoreResult(candidateWords, labels, 12);
    }

    /**
     * Lists dictionary words whose single span covers the whole pinyin, ranked by unigram score,
     * with the syllable pieces of the first such span.
     */
    public final ScoreResult predictWords(int limit, String pinyin) {
        EmptyList emptyList = EmptyList.INSTANCE;
        boolean isEmpty = pinyin.length() == 0;
        List emptyList4 = emptyList;
        if (isEmpty) {
            return new ScoreResult(emptyList4, emptyList4, 12);
        }
        // Rebuilds the shared lattice, just as segment does.
        this.lattice.setText(pinyin, this.config, this.index);
        SegmentLattice lat = this.lattice;
        int inputLen = lat.inputLength;
        if (inputLen == 0) {
            return new ScoreResult(emptyList4, emptyList4, 12);
        }
        ArrayList hits = new ArrayList();
        // Only spans starting at position 0 are walked, by following nextIndex links.
        int spanIdx = lat.headIndex[0];
        List bestOut = emptyList;
        while (spanIdx != -1) {
            // Only spans covering the whole input yield word predictions
            if (lat.endOffsets[spanIdx] == inputLen) {
                int[] ids = lat.tokenIds[spanIdx];
                if (ids != null) {
                    for (int wordId : ids) {
                        float score = ((Number) this.dictionary.unigram(wordId).getFirst()).floatValue();
                        Pair pair = new Pair(Integer.valueOf(wordId), Float.valueOf(score));
                        hits.add(pair);
                    }
                    // The pieces come from the first full span in link order that has word ids,
                    // not from the highest-scoring word.
                    if (bestOut.isEmpty()) {
                        String bestPinyin = lat.words[spanIdx];
                        if (bestPinyin != null) {
                            List split = SplitCache.split(bestPinyin);
                            bestOut = split;
                        }
                    }
                }
            }
            spanIdx = lat.nextIndex[spanIdx];
        }
        if (hits.isEmpty()) {
            return new ScoreResult(emptyList, emptyList, 12);
        }
        // Sorted copy of the hits, of which only the first limit ids are kept.
        List sortedHits = CollectionsKt.sortedWith(hits, new SortComparator(19));
        Iterable head = CollectionsKt.take(sortedHits, limit);
        ArrayList ranked = new ArrayList(CollectionsKt.collectionSizeOrDefault(head, 10));
        Iterator it = head.iterator();
        while (it.hasNext()) {
            Pair pair2 = (Pair) it.next();
            int itemId = ((Number) pair2.getFirst()).intValue();
            ranked.add(Integer.valueOf(itemId));
        }
        ArrayList candidateWords = new ArrayList();
        Iterator iterator = ranked.iterator();
        while (iterator.hasNext()) {
            Number number = (Number) iterator.next();
            int itemId = number.intValue();
            String word = this.wordLookup.getWord(itemId);
            // Empty word strings are skipped, as in searchSegments.
            String lw = word.length() > 0 ? word : null;
            if (lw != null) {
                candidateWords.add(lw);
            }
        }
        return new ScoreResult(candidateWords, bestOut, 12);
    }

    /**
     * Runs the same beam search as segment, but over a lattice built from per-position code
     * alternatives instead of text, and returns at most one sentence.
     */
    public final ScoreResult decodeSegments(Integer[][] segments) {
        List paths;
        EmptyList emptyList = EmptyList.INSTANCE;
        boolean isEmpty = segments.length == 0;
        List emptyList2 = emptyList;
        if (isEmpty) {
            return new ScoreResult(emptyList2, emptyList2, 8);
        }
        for (Integer[] seg : segments) {
            if (seg.length == 0) {
                return new ScoreResult(emptyList2, emptyList2, 8);
            }
        }
        // The lattice is reset by hand here instead of through setText, with its length set to the
        // segment count.
        SegmentLattice lat = this.lattice;
        int[] next = lat.nextIndex;
        int[] head = lat.headIndex;
        lat.inputLength = segments.length;
        lat.nodeCount = 0;
        lat.hasSingleCharMatch = false;
        lat.resultCache.clear();
        lat.rareCharCount = 0;
        // Clears inputLength + 1 heads, positions 0 through the end, so no span from a previous
        // input stays linked.
        int inputSpanEnd = lat.inputLength;
        if (inputSpanEnd >= 0) {
            int i = 0;
            while (true) {
                head[i] = -1;
                if (i == inputSpanEnd) {
                    break;
                } else {
                    i++;
                }
            }
        }
        int idx = 0;
        for (Integer[] seg : segments) {
            // Adds lattice spans starting at each segment index in turn; the current segment
            // itself is not passed.
            lat.expandCandidates(segments, idx, idx, new ArrayList(), this.config, this.index, false, 0.0f);
            idx++;
        }
        // Same beam widening as segment: maxCandidates 10 gives 16 when a single-character match
        // was seen.
        int candidateLimit = lat.hasSingleCharMatch ? Math.min(this.maxCandidates * 2, this.maxCandidates + 6) : this.maxCandidates;
        int inputLen = lat.inputLength;
        if (inputLen <= 0) {
            paths = emptyList2;
        } else {
            ArrayList[] lists = new ArrayList[inputLen + 1];
            int listIter = 0;
            while (true) {
                NodeListPool pool = this.nodePool;
                if (listIter >= lists.length) {
                    break;
                }
                lists[listIter] = pool.acquire();
                listIter++;
            }
            try {
                ArrayList startList = lists[0];
                startList.add(new SearchState(0.0f, -1, null, null));
                for (int state = 0; state < inputLen; state++) {
                    ArrayList leftSet = lists[state];
                    if (!leftSet.isEmpty()) {
                        // A skipped edge still advances, because the loop update follows
                        // next[edge].
                        for (int edge = head[state]; edge != -1; edge = next[edge]) {
                            // Despite its name this is the span's end position, the beam the new
                            // states go to.
                            int wordStart = lat.endOffsets[edge];
                            int[] ids = lat.tokenIds[edge];
                            String selected = lat.words[edge];
                            if (wordStart < 0 || wordStart > inputLen || ids == null || ids.length == 0) {
                                continue;
                            } else {
                                float baseCost = lat.scores[edge];
                                for (int phon : ids) {
                                    Iterator edgeIter = leftSet.iterator();
                                    while (edgeIter.hasNext()) {
                                        Object prevObj = edgeIter.next();
                                        SearchState prev = (SearchState) prevObj;
                                        float trans = transitionCost(prev, phon);
                                        float score = prev.score + trans + baseCost;
                                        SearchState cand = new SearchState(score, phon, prev, selected);
                                        addCandidate(lists[wordStart], cand, candidateLimit);
                                    }
                                }
                            }
                        }
                    }
                }
                ArrayList finalSet = lists[inputLen];
                if (finalSet.isEmpty()) {
                    return new ScoreResult(emptyList2, emptyList2, 8);
                }
                if (finalSet.size() > 1) {
                    // Only the first distinct sentence is kept, so the final beam is sorted first
                    // to put the chosen state in front.
                    CollectionsKt.sortWith(finalSet, new SortComparator(23));
                }
                ArrayList resultPaths = new ArrayList();
                Set unique = new HashSet();
                for (Object finalObj : finalSet) {
                    SearchState finalState = (SearchState) finalObj;
                    if (resultPaths.size() >= 1) {
                        break;
                    }
                    SentencePath result = toResult(finalState);
                    String sentence = result.sentence;
                    if (!unique.contains(sentence)) {
                        unique.add(sentence);
                        resultPaths.add(result);
                    }
                }
                paths = resultPaths;
            } finally {
                // Pooled lists are released on every exit, including the early empty return inside
                // the try.
                this.nodePool.release(lists);
            }
        }
        if (paths.isEmpty()) {
            return new ScoreResult(emptyList2, emptyList2, 8);
        }
        // paths holds at most one entry here, so the sentence list has one element.
        SentencePath bestPath = (SentencePath) CollectionsKt.first(paths);
        ArrayList pinyinSegs = bestPath.pinyinSegments;
        List wordPath = bestPath.wordPath;
        List paths2 = paths;
        ArrayList sentenceCandidates = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths2, 10));
        Iterator iterator2 = paths2.iterator();
        while (iterator2.hasNext()) {
            SentencePath path = (SentencePath) iterator2.next();
            sentenceCandidates.add(path.sentence);
        }
        return new ScoreResult(sentenceCandidates, pinyinSegs, wordPath, bestPath.score);
    }

    /**
     * Returns the syllable pieces of segment's best path, or an empty list when no path spans the
     * input.
     */
    public final List getTopWords(String pinyin) {
        List paths = segment(pinyin);
        if (paths.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        SentencePath bestPath = (SentencePath) CollectionsKt.first(paths);
        return bestPath.pinyinSegments;
    }

    /** The syllables of the best decoding of the pinyin, in order (see getTopWords). */
    public final List<String> split(String pinyin) {
        return (List<String>) getTopWords(pinyin);
    }
}
