/*
 * Turns a raw key string into ranked Chinese candidates, reading it as full-pinyin letters or as
 * numeric keypad keys depending on config.getQuanPin(). queryCandidates has two phases. It first
 * rebuilds the segmentation state (spelling splits, per-position options, composition and the
 * alternate hint), but only when the input or the mode has changed since the last call, and pushes
 * the per-position lists to the listener. It then turns that stored state into candidates.
 * Candidates come from buildGroupedCandidates and buildCandidates, which run a blocking
 * CandidateLoadJob per segment prefix and merge its lists; when those yield nothing,
 * queryCandidates2 asks one of two lazily built engines. Pooled PinyinCandidateSearch decoders
 * score and reorder segment options, and reset or empty input clears every piece of state and
 * resets any engine already built.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Extends CandidateGenerator with scope Key14 and relies on the inherited lastInput, cache,
 * candidates, reset, isNotCodeTableMode, appendDatabaseMatches and applyRevealAssist; the state
 * fields below are written together by the rebuild phase of queryCandidates and read back by its
 * retrieval phase.
 */
public final class PinyinCandidateProvider extends CandidateGenerator {
    /** Stands for the Kotlin companion the callers name (the provider has no companion state). */
    public static final Object Companion = new Object();
    public static final CoroutineDispatcher defaultLimit = ValueFactory.INSTANCE.createOptions(8);
    /**
     * Optional observer: each rebuild or clear sends positionCandidates and alternateSegments
     * through updateSource, and a null listener just skips the notification.
     */
    public SuggestionController listener;
    /**
     * Mode used for the last rebuild. It is null after reset or empty input, and null never equals
     * the Boolean from config, so the next non-empty input always rebuilds.
     */
    public Boolean lastQuanPin;
    /**
     * One word list per segment position, each holding up to eight distinct words; in the keypad
     * path with no decoded variant it holds the raw option columns instead.
     */
    public List positionCandidates;
    /**
     * Segments of the first runner-up whose segment count differs from the best split's, else the
     * second entry's segments, else empty.
     */
    public List alternateSegments;
    /**
     * Input that produced the current state; an unchanged input in the same mode skips the
     * rebuild.
     */
    public String lastInput2;
    /**
     * Spelling string of the best split; keypad retrieval may replace it with whichever split
     * first gets engine results.
     */
    public String composition;
    /**
     * Ranked spellings, best first; later entries are tried one by one when earlier ones give no
     * candidates.
     */
    public List spellingSplits;
    /**
     * List of segment lists. The full-pinyin path keeps one per ranked split, the keypad path at
     * most one (the option columns), and the assist-table path none.
     */
    public List segmentations;
    /**
     * Per-column spelling choices from T9CandidateGenerator.combine. Only the keypad path with a
     * parsed segmentation fills it, and keypad retrieval passes it as the override spelling.
     */
    public List segmentOptions;
    /**
     * Trailing keys held back as an assist code in keypad mode. buildCandidates hands it to the
     * load job when assist applies.
     */
    public String assistCode;
    /**
     * Built on first use from EngineConfig kind 1 and used by queryCandidates2 in full-pinyin
     * mode.
     */
    public final LazyValue quanPinEngine;
    /**
     * Built on first use from EngineConfig kind 2 and used by queryCandidates2 when full pinyin is
     * off.
     */
    public final LazyValue abbrevEngine;

    /**
     * Lists start as the shared empty list and strings as empty, and lastQuanPin stays null so the
     * first input always rebuilds; neither engine is built until queryCandidates2 first needs it.
     */
    public PinyinCandidateProvider(ConfigManager config) {
        super(config, CandidateScope.Key14);
        EmptyList empty = EmptyList.INSTANCE;
        this.positionCandidates = empty;
        this.alternateSegments = empty;
        this.lastInput2 = "";
        this.composition = "";
        this.spellingSplits = empty;
        this.segmentations = empty;
        this.segmentOptions = empty;
        this.assistCode = "";
        this.quanPinEngine = new LazyValue(new EngineConfig(1, config));
        this.abbrevEngine = new LazyValue(new EngineConfig(2, config));
    }

    /**
     * True only for two or more segments where every segment is non-empty and every spelling
     * passes PinyinFunctions.isAlphabetic; a single segment or any empty segment gives false.
     * Callers treat a true result like a two-segment split: the full-split budget drops from 30 to
     * 15, and other splits are not mixed in.
     */
    public static boolean hasAlphabeticSegments(List list) {
        if (list.size() >= 2) {
            for (List segment : (List<List>) list) {
                if (segment.isEmpty()) {
                    return false;
                }
                for (String spelling : (List<String>) segment) {
                    Map syllableCodes = SyllableIndex.codes;
                    if (!PinyinFunctions.isAlphabetic(spelling)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The first row fixes the number of positions, and rows of any other length are skipped. Each
     * position gathers words from the matching rows in list order into a LinkedHashSet, ignoring
     * empty words, so earlier rows take the slots first. Example: rows [[a,b],[c]] and [[b,d],[e]]
     * give [[a,b,d],[c,e]]. An empty list or an empty first row gives the empty list.
     */
    public static List buildPositionCandidates(PinyinCandidateProvider provider, List list) {
        if (!list.isEmpty()) {
            List first = (List) CollectionHelpers.first(list);
            if (!first.isEmpty()) {
                int size = first.size();
                LinkedHashSet[] sets = new LinkedHashSet[size];
                for (int i = 0; i < size; i++) {
                    sets[i] = new LinkedHashSet<>();
                }
                for (List row : (List<List>) list) {
                    if (row.size() == first.size()) {
                        int rowSize = row.size();
                        for (int i = 0; i < rowSize; i++) {
                            for (String word : (List<String>) row.get(i)) {
                                // Cap of eight words per position; once a position is full, the
                                // rest of this row's words for it are skipped.
                                if (sets[i].size() >= 8) {
                                    break;
                                }
                                if (word.length() > 0) {
                                    sets[i].add(word);
                                }
                            }
                        }
                    }
                }
                ArrayList result = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    result.add(CollectionHelpers.toList(sets[i]));
                }
                return result;
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Maps the performance-mode ordinal to a limit: ordinal 1 gives 4, ordinal 2 gives 3, any
     * other gives 5. It serves as the combo-spelling limit for grouped candidates and as a floor
     * for the keypad variant limit.
     */
    public static int performanceLimit(ConfigManager config) {
        int ordinal = config.getPerformanceMode().ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return 5;
            }
            return 3;
        }
        return 4;
    }

    /**
     * Parses text into per-syllable code arrays, decodes them with a pooled decoder, and returns
     * the text with its per-syllable option lists and the decoder score. Returns null when no
     * parser is loaded, when parsing yields no arrays, when every array is empty, or when no
     * syllable has options.
     */
    public static CandidatePair buildCandidatePair(String text) {
        PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
        Converter parser = PinyinLookup.pinyinTable;
        if (parser != null) {
            Integer[][] codes = parser.parseSegments(text);
            if (codes.length != 0) {
                int length = codes.length;
                int index = 0;
                int pos = 0;
                // The loop only skips leading empty code arrays. At the first non-empty one, the
                // whole array set is converted and the method returns, so the body runs at most
                // once.
                while (pos < length) {
                    if (codes[pos].length == 0) {
                        pos++;
                        continue;
                    }
                    Map syllableCodes = SyllableIndex.codes;
                    ArrayList codeLists = PinyinFunctions.toCodeLists(codes);
                    ArrayList segments = new ArrayList<>();
                    for (Object segment : codeLists) {
                        if (!((List) segment).isEmpty()) {
                            segments.add(segment);
                        }
                    }
                    if (segments.isEmpty()) {
                        return null;
                    }
                    PinyinCandidateSearch[] decoders = PinyinCandidateSearch.instances;
                    // acquire may return null. The pair is then still built, with a score of
                    // negative infinity and the options in their parsed order.
                    PinyinCandidateSearch decoder = PinyinCandidateSearch.acquire();
                    ScoreResult result;
                    if (decoder == null) {
                        result = null;
                    } else {
                        try {
                            result = decoder.decodeSegments(codes);
                        } finally {
                            // Released in finally, so a decode that throws still hands the decoder
                            // back.
                            PinyinCandidateSearch.release(decoder);
                        }
                    }
                    float score = result != null ? result.score : Float.NEGATIVE_INFINITY;
                    List words;
                    if (result != null) {
                        words = result.words;
                    } else {
                        words = null;
                    }
                    if (words == null) {
                        words = EmptyList.INSTANCE;
                    }
                    // Decoded words are matched to segments by index, so reordering happens only
                    // when the counts agree. Example: segments [[a,b],[c,d]] with decoded words
                    // [b,d] become [[b,a],[d,c]]. An empty decoded word leaves its segment
                    // unchanged.
                    if (words.size() == segments.size()) {
                        ArrayList reordered = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(segments, 10));
                        for (Object segment : segments) {
                            int next = index + 1;
                            // The index can only go negative after int overflow, and then this
                            // throws.
                            if (index < 0) {
                                ListHelpers.throwIndexOverflow();
                                throw null;
                            }
                            Iterable options = (List) segment;
                            String word = (String) words.get(index);
                            if (word.length() != 0) {
                                List head = ListUtil.copyToList(word);
                                ArrayList rest = new ArrayList<>();
                                for (Object option : options) {
                                    if (!Intrinsics.areEqual((String) option, word)) {
                                        rest.add(option);
                                    }
                                }
                                options = CollectionHelpers.plus(head, rest);
                            }
                            reordered.add(options);
                            index = next;
                        }
                        segments = reordered;
                    }
                    return new CandidatePair(text, segments, score);
                }
            }
        }
        return null;
    }

    /**
     * Scores one candidate split. Returns null for an empty list, any empty segment, any empty
     * code array, or no decoder result; otherwise returns the list, with decoded syllables moved
     * to the front of their segments, paired with the decoder score.
     */
    public static NameValuePair buildSegmentPair(List list) {
        if (!list.isEmpty()) {
            for (Object segment : list) {
                if (((List) segment).isEmpty()) {
                    return null;
                }
            }
            Map syllableCodes = SyllableIndex.codes;
            Integer[][] codes = PinyinFunctions.toCodeArray(list);
            if (codes.length != 0) {
                int index = 0;
                for (Integer[] syllable : codes) {
                    if (syllable.length == 0) {
                        return null;
                    }
                }
                PinyinCandidateSearch[] decoders = PinyinCandidateSearch.instances;
                // Unlike buildCandidatePair, a null decoder here fails the whole split, because a
                // missing result returns null below.
                PinyinCandidateSearch decoder = PinyinCandidateSearch.acquire();
                ScoreResult result;
                if (decoder == null) {
                    result = null;
                } else {
                    try {
                        result = decoder.decodeSegments(codes);
                    } finally {
                        PinyinCandidateSearch.release(decoder);
                    }
                }
                if (result == null) {
                    return null;
                }
                List syllables = result.segments;
                // Same index-matching rule as buildCandidatePair: the list is reordered only when
                // there is one decoded syllable per segment.
                if (syllables.size() == list.size()) {
                    ArrayList reordered = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(list, 10));
                    for (Object segment : list) {
                        int next = index + 1;
                        if (index < 0) {
                            ListHelpers.throwIndexOverflow();
                            throw null;
                        }
                        Iterable options = (List) segment;
                        String syllable = (String) syllables.get(index);
                        if (syllable.length() != 0) {
                            List head = ListUtil.copyToList(syllable);
                            ArrayList rest = new ArrayList<>();
                            for (Object option : options) {
                                if (!Intrinsics.areEqual((String) option, syllable)) {
                                    rest.add(option);
                                }
                            }
                            options = CollectionHelpers.plus(head, rest);
                        }
                        reordered.add(options);
                        index = next;
                    }
                    list = reordered;
                }
                Float score = result.score;
                return new NameValuePair(list, score);
            }
        }
        return null;
    }

    /**
     * Clears every derived list and string and resets any engine already built. It then sends the
     * emptied lists to the listener, so the display no longer shows stale per-position words.
     */
    @Override
    public final void reset() {
        super.reset();
        this.lastInput2 = "";
        this.lastQuanPin = null;
        this.composition = "";
        EmptyList empty = EmptyList.INSTANCE;
        this.spellingSplits = empty;
        this.segmentations = empty;
        this.segmentOptions = empty;
        this.assistCode = "";
        this.positionCandidates = empty;
        this.alternateSegments = empty;
        closeEngines();
        SuggestionController listener = this.listener;
        if (listener != null) {
            listener.updateSource(this.positionCandidates, this.alternateSegments);
        }
    }

    /**
     * Returns the shared empty list for empty input, and also when no path below produces
     * candidates.
     */
    @Override
    public final List queryCandidates(String input, ConfigManager config) {
        String pinyinKey = input;
        PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
        // Inherited field that buildCandidates reads later, both for the even-length check and for
        // the best-word lookup.
        this.lastInput = input;
        int length = input.length();
        EmptyList empty = EmptyList.INSTANCE;
        // Empty input clears everything and closes the engines; with or without a listener, the
        // method ends by returning the empty list.
        if (length == 0) {
            this.positionCandidates = empty;
            this.alternateSegments = empty;
            this.lastInput2 = "";
            this.lastQuanPin = null;
            this.composition = "";
            this.spellingSplits = empty;
            this.segmentations = empty;
            this.segmentOptions = empty;
            closeEngines();
            SuggestionController listener = this.listener;
            if (listener != null) {
                listener.updateSource(this.positionCandidates, this.alternateSegments);
                return empty;
            }
        } else {
            // Rebuild only when the input or the mode changed. Repeated calls with the same input
            // go straight to retrieval using the stored state.
            if (!Intrinsics.areEqual(this.lastInput2, input) || !Intrinsics.areEqual(this.lastQuanPin, config.getQuanPin())) {
                String assistCodeText;
                // Assist codes apply only in keypad mode with assist mode on, and only when the
                // input is longer than the code length (4 in code-table mode, else 2). Odd lengths
                // take one trailing key, even lengths two. Example: input 64264 (length 5) gives
                // code 4 and lookup key 6426; a six-key input takes its last two keys.
                if (!config.getQuanPin() && config.isAssistCodeModeOn()) {
                    Map assistCodes = KeypadMaps.charKeyMap;
                    int codeLength = config.isCodeTableModeOn() ? 4 : 2;
                    if (input.length() > codeLength) {
                        assistCodeText = StringHelpers.takeLastChars(2 - input.length() % 2, input);
                    } else {
                        assistCodeText = "";
                    }
                } else {
                    assistCodeText = "";
                }
                this.assistCode = assistCodeText;
                // Only a one-key code is removed from the lookup key; a two-key code stays part of
                // it.
                if (assistCodeText.length() == 1) {
                    pinyinKey = StringHelpers.dropLastChars(1, input);
                }
                boolean quanPin = config.getQuanPin();
                int maxSegCount = 8;
                // Each successful branch breaks out of this labelled block to the shared listener
                // notification and the recording of input and mode.
                updateBlock: {
                    if (quanPin) {
                        this.segmentOptions = empty;
                        LazyValue table = QuanPinTable.table;
                        int ordinal = config.getPerformanceMode().ordinal();
                        // Split budget by ordinal: 16 for 1, 8 for 2, 24 for any other.
                        int maxResults = ordinal != 1 ? ordinal != 2 ? 24 : 8 : 16;
                        List segs;
                        Map codeMap;
                        // Splitting runs only once the code map has loaded. An empty map yields no
                        // splits, which clears the state below.
                        if (input.length() != 0 && !(codeMap = (Map) QuanPinTable.codeMap.getValue()).isEmpty()) {
                            segs = QuanPinTable.split(input, new HashMap<>(), maxResults, codeMap, 0);
                        } else {
                            segs = empty;
                        }
                        if (segs.isEmpty()) {
                            this.positionCandidates = empty;
                            this.alternateSegments = empty;
                            this.composition = "";
                            this.spellingSplits = empty;
                            this.segmentations = empty;
                        } else {
                            // Splits kept: 5 for ordinal 1, 3 for ordinal 2, otherwise 8. The same
                            // cap applies before decoding (after sorting) and again after it.
                            int ordinal1 = config.getPerformanceMode().ordinal();
                            if (ordinal1 != 1) {
                                if (ordinal1 == 2) {
                                    maxSegCount = 3;
                                }
                            } else {
                                maxSegCount = 5;
                            }
                            SortComparator comparator = new SortComparator(11);
                            List topSegs = CollectionHelpers.take(CollectionHelpers.sortedWith(segs, new ComparatorAdapter(3, comparator)), maxSegCount);
                            int size = topSegs.size();
                            ArrayList pairs = new ArrayList<>(size);
                            for (List seg : (List<List>) topSegs) {
                                // Splits the decoder rejects are dropped, so fewer than
                                // maxSegCount pairs may remain.
                                NameValuePair continuePair = buildSegmentPair(seg);
                                if (continuePair == null) {
                                    continue;
                                }
                                pairs.add(continuePair);
                            }
                            if (pairs.size() > 1) {
                                Sorter.sortInPlace(pairs, new SortComparator(12));
                            }
                            List best = CollectionHelpers.take(pairs, maxSegCount);
                            ArrayList segList = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(best, 10));
                            Iterator iterator = best.iterator();
                            while (iterator.hasNext()) {
                                segList.add((List) ((NameValuePair) iterator.next()).first);
                            }
                            this.segmentations = segList;
                            ArrayList spellings = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(best, 10));
                            for (NameValuePair pair : (List<NameValuePair>) best) {
                                LazyValue quanPinTable = QuanPinTable.table;
                                spellings.add(QuanPinTable.joinSpelling((List) pair.first));
                            }
                            this.spellingSplits = spellings;
                            if (!best.isEmpty()) {
                                LazyValue quanPinTable = QuanPinTable.table;
                                this.composition = QuanPinTable.joinSpelling((List) ((NameValuePair) best.get(0)).first);
                                ArrayList names = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(best, 10));
                                Iterator iterator1 = best.iterator();
                                while (iterator1.hasNext()) {
                                    names.add((List) ((NameValuePair) iterator1.next()).first);
                                }
                                this.positionCandidates = buildPositionCandidates(this, names);
                                // Hint search: walk the remaining pairs for the first whose
                                // segment count differs from the best's. Example: best has 3
                                // segments and the next pairs have 3 and 2, so the 2-segment pair
                                // is chosen. If every count matches, the second pair is used, and
                                // with a single pair the hint is empty.
                                int firstCount = ((List) ((NameValuePair) best.get(0)).first).size();
                                Iterator rest = CollectionHelpers.drop(best, 1).iterator();
                                Object found;
                                do {
                                    if (!rest.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = rest.next();
                                } while (((List) ((NameValuePair) found).first).size() == firstCount);
                                NameValuePair secondHint = (NameValuePair) found;
                                if (secondHint == null) {
                                    secondHint = (NameValuePair) CollectionHelpers.getOrNull(best, 1);
                                }
                                List hintSegments;
                                if (secondHint == null || (hintSegments = (List) secondHint.first) == null) {
                                    hintSegments = empty;
                                }
                                this.alternateSegments = hintSegments;
                            } else {
                                this.composition = "";
                                this.positionCandidates = empty;
                                this.alternateSegments = empty;
                            }
                        }
                    } else {
                        // Keypad branch: builds a segmentation greedily from pinyinKey using the
                        // loaded table. If there is no table, or the greedy pass fails, control
                        // falls through to the assist-table expansion further down.
                        this.segmentations = empty;
                        this.segmentOptions = empty;
                        Converter parser = PinyinLookup.pinyinTable;
                        if (parser != null) {
                            SegmentationResult segmentation;
                            segment: {
                                if (pinyinKey.length() != 0) {
                                    Map assistCodes = KeypadMaps.charKeyMap;
                                    // scans for a character without an assist code; the result is not used
                                    scan: {
                                        if (pinyinKey.length() > 0) {
                                            int pos = 0;
                                            while (true) {
                                                if (pos >= pinyinKey.length()) {
                                                    break scan;
                                                }
                                                char ch = pinyinKey.charAt(pos);
                                                if (!KeypadMaps.charKeyMap.containsKey(ch)) {
                                                    break;
                                                }
                                                pos++;
                                            }
                                        }
                                        for (int pos = 0; pos < pinyinKey.length(); pos++) {
                                            char ch = pinyinKey.charAt(pos);
                                            if (!KeypadMaps.charKeyMap.containsKey(ch)) {
                                                break;
                                            }
                                        }
                                    }
                                    ArrayList spellingList = new ArrayList<>(pinyinKey.length());
                                    ArrayList optionList = new ArrayList<>(pinyinKey.length());
                                    // Greedy pass: at each position, first try the next two keys
                                    // as one two-letter spelling, then fall back to a single key.
                                    // A position that neither form matches ends the pass and
                                    // discards the whole segmentation.
                                    int pos = 0;
                                    while (true) {
                                        if (pos >= pinyinKey.length()) {
                                            // At the end of the key string, the segmentation is
                                            // kept only if at least one position matched and every
                                            // option list is non-empty.
                                            if (!spellingList.isEmpty()) {
                                                allFilled: {
                                                    if (!optionList.isEmpty()) {
                                                        Iterator iterator = optionList.iterator();
                                                        do {
                                                            if (!iterator.hasNext()) {
                                                                break allFilled;
                                                            }
                                                        } while (!((List) iterator.next()).isEmpty());
                                                        break;
                                                    }
                                                }
                                                segmentation = new SegmentationResult(spellingList, optionList);
                                                break segment;
                                            }
                                            break;
                                        }
                                        // Two-key attempt: every letter pair of the two keys is
                                        // looked up. Pairs with matches become spellings, and up
                                        // to eight words are gathered across them in lookup order.
                                        // Example: keys with 3 and 4 letters give 12 pairs to try.
                                        if (pinyinKey.length() - pos >= 2) {
                                            char firstKey = pinyinKey.charAt(pos);
                                            char secondKey = pinyinKey.charAt(pos + 1);
                                            List firstLetters = T9CandidateGenerator.lettersFor(firstKey);
                                            List secondLetters = T9CandidateGenerator.lettersFor(secondKey);
                                            AbstractCollection spellings = new LinkedHashSet<>(secondLetters.size() * firstLetters.size());
                                            LinkedHashSet words = new LinkedHashSet<>(8);
                                            Map wordsBySpelling = new LinkedHashMap<>(secondLetters.size() * firstLetters.size());
                                            for (Character firstLetter : (List<Character>) firstLetters) {
                                                char firstChar = firstLetter;
                                                for (Character secondLetter : (List<Character>) secondLetters) {
                                                    char secondChar = secondLetter;
                                                    String spelling = new StringBuilder(2).append(firstChar)
                                                            .append(secondChar).toString();
                                                    List matches = T9CandidateGenerator.lookup(spelling, parser);
                                                    if (!matches.isEmpty()) {
                                                        spellings.add(spelling);
                                                        wordsBySpelling.put(spelling, matches);
                                                        for (String word : (List<String>) matches) {
                                                            if (words.size() < 8) {
                                                                words.add(word);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            NameValuePair pair;
                                            if (!spellings.isEmpty() && !words.isEmpty()) {
                                                // Spellings are ordered by SpellingComparator using
                                                // their match lists and the gathered words, then
                                                // capped at eight, as are the words.
                                                List sortedSpellings = CollectionHelpers.take(CollectionHelpers.sortedWith(CollectionHelpers.toList(spellings), new SpellingComparator(wordsBySpelling, words, 0)), 8);
                                                List wordList = CollectionHelpers.take(CollectionHelpers.toList(words), 8);
                                                pair = new NameValuePair(sortedSpellings, wordList);
                                            } else {
                                                pair = null;
                                            }
                                            if (pair != null) {
                                                spellingList.add(pair.first);
                                                optionList.add(pair.second);
                                                // Success advances two keys. Otherwise control falls
                                                // through to the single-key attempt at the same
                                                // position.
                                                pos += 2;
                                                continue;
                                            }
                                        }
                                        // Single-key attempt: each letter of the key is tried as a
                                        // one-letter spelling. If none matches, the loop stops and
                                        // no segmentation is produced.
                                        char key = pinyinKey.charAt(pos);
                                        AbstractCollection spellings = new LinkedHashSet<>(4);
                                        AbstractCollection words = new LinkedHashSet<>(8);
                                        for (Character letter : (List<Character>) T9CandidateGenerator.lettersFor(key)) {
                                            String spelling = String.valueOf(letter.charValue());
                                            List matches = T9CandidateGenerator.lookup(spelling, parser);
                                            if (!matches.isEmpty()) {
                                                spellings.add(spelling);
                                                for (String word : (List<String>) matches) {
                                                    if (words.size() < 8) {
                                                        words.add(word);
                                                    }
                                                }
                                            }
                                        }
                                        NameValuePair pair;
                                        if (!spellings.isEmpty() && !words.isEmpty()) {
                                            List spellingTop = CollectionHelpers.take(CollectionHelpers.toList(spellings), 8);
                                            List wordTop = CollectionHelpers.take(CollectionHelpers.toList(words), 8);
                                            pair = new NameValuePair(spellingTop, wordTop);
                                        } else {
                                            pair = null;
                                        }
                                        if (pair == null) {
                                            break;
                                        }
                                        spellingList.add(pair.first);
                                        optionList.add(pair.second);
                                        pos++;
                                    }
                                }
                                // Reached whenever the greedy pass stops early or ends with
                                // nothing matched.
                                segmentation = null;
                            }
                            if (segmentation != null) {
                                List options = segmentation.options;
                                // Decoding only reorders the option columns; if the decoder
                                // rejects them, the undecoded options are kept.
                                NameValuePair decodedPair = buildSegmentPair(options);
                                if (decodedPair != null) {
                                    List decoded = (List) decodedPair.first;
                                    if (decoded != null) {
                                        options = decoded;
                                    }
                                }
                                List combined = T9CandidateGenerator.combine(segmentation.spellings, options, parser);
                                // Variant limit by ordinal: 6 for 1, 4 for 2, otherwise 8; it is
                                // raised to performanceLimit when smaller.
                                int ordinal = config.getPerformanceMode().ordinal();
                                int limit;
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        limit = 8;
                                    } else {
                                        limit = 4;
                                    }
                                } else {
                                    limit = 6;
                                }
                                int minimum = performanceLimit(config);
                                if (limit < minimum) {
                                    limit = minimum;
                                }
                                List spellings;
                                // Variants: joinFirst's string first, then one variant for each
                                // alternative choice in a single column, with every other column
                                // at its first choice. This stops at the limit and skips
                                // duplicates. Example: for columns [[x,y],[z]], yz is added after
                                // the first string.
                                if (!combined.isEmpty() && limit > 0) {
                                    String joined = T9CandidateGenerator.joinFirst(combined);
                                    if (joined.length() != 0) {
                                        ArrayList variants = new ArrayList<>(limit);
                                        spellings = variants;
                                        variants.add(joined);
                                        if (limit != 1) {
                                            int size = combined.size();
                                            outer: for (int column = 0; column < size; column++) {
                                                List choices = (List) combined.get(column);
                                                if (choices.size() > 1) {
                                                    String firstChoice = (String) CollectionHelpers.first(choices);
                                                    for (String choice : (List<String>) CollectionHelpers.drop(choices, 1)) {
                                                        if (variants.size() >= limit) {
                                                            break outer;
                                                        }
                                                        if (choice.length() == 0 || choice.equals(firstChoice)) {
                                                            continue;
                                                        }
                                                        StringBuilder builder = new StringBuilder();
                                                        int count = combined.size();
                                                        for (int other = 0; other < count; other++) {
                                                            String part;
                                                            if (other == column) {
                                                                part = choice;
                                                            } else {
                                                                String head = (String) CollectionHelpers.firstOrNull((List) combined.get(other));
                                                                part = head == null ? "" : head;
                                                            }
                                                            builder.append(part);
                                                        }
                                                        String variant = builder.toString();
                                                        if (variant.length() > 0 && !variants.contains(variant)) {
                                                            variants.add(variant);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        spellings = empty;
                                    }
                                } else {
                                    spellings = empty;
                                }
                                int size = spellings.size();
                                ArrayList pairs = new ArrayList<>(size);
                                for (String spelling : (List<String>) spellings) {
                                    // Each variant is parsed and decoded; variants that fail are
                                    // dropped before sorting.
                                    CandidatePair candidatePair = buildCandidatePair(spelling);
                                    if (candidatePair == null) {
                                        continue;
                                    }
                                    pairs.add(candidatePair);
                                }
                                if (pairs.size() > 1) {
                                    Sorter.sortInPlace(pairs, new SortComparator(13));
                                }
                                if (!pairs.isEmpty()) {
                                    CandidatePair bestPair = (CandidatePair) CollectionHelpers.first(pairs);
                                    Object bestSegments = bestPair.segments;
                                    Object bestText = bestPair.text;
                                    List bestList = (List) bestSegments;
                                    // When the best pair has as many segments as there are option
                                    // columns, its head word for each segment moves to the front
                                    // of the matching column. Otherwise the columns keep their
                                    // order from the decode above.
                                    if (bestList.size() == options.size()) {
                                        Iterable iterable = (Iterable) bestSegments;
                                        ArrayList merged = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(iterable, 10));
                                        int index = 0;
                                        for (Object segment : iterable) {
                                            int next = index + 1;
                                            if (index < 0) {
                                                ListHelpers.throwIndexOverflow();
                                                throw null;
                                            }
                                            String head = (String) CollectionHelpers.firstOrNull((List) segment);
                                            if (head == null) {
                                                head = "";
                                            }
                                            List column;
                                            if (head.length() == 0) {
                                                column = (List) options.get(index);
                                            } else {
                                                List headList = ListUtil.copyToList(head);
                                                Iterable columnOptions = (Iterable) options.get(index);
                                                ArrayList others = new ArrayList<>();
                                                for (Object option : columnOptions) {
                                                    if (!Intrinsics.areEqual((String) option, head)) {
                                                        others.add(option);
                                                    }
                                                }
                                                column = CollectionHelpers.plus(headList, others);
                                            }
                                            merged.add(column);
                                            index = next;
                                        }
                                        options = merged;
                                    }
                                    // Choices are recombined against the reordered options, so
                                    // segmentOptions follows the best pair's picks.
                                    List rebuilt = T9CandidateGenerator.combine(combined, options, parser);
                                    ArrayList otherSpellings = new ArrayList<>();
                                    Iterator iterator = spellings.iterator();
                                    while (iterator.hasNext()) {
                                        Object spelling = iterator.next();
                                        if (!Intrinsics.areEqual((String) spelling, bestText)) {
                                            otherSpellings.add(spelling);
                                        }
                                    }
                                    // Best text goes first in spellingSplits, followed by every
                                    // other variant in its original order.
                                    this.spellingSplits = CollectionHelpers.plus(ListUtil.copyToList(bestText), otherSpellings);
                                    this.segmentations = ListUtil.copyToList(options);
                                    this.segmentOptions = rebuilt;
                                    this.composition = (String) bestText;
                                    ArrayList segmentLists = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(pairs, 10));
                                    for (CandidatePair candidatePair : (ArrayList<CandidatePair>) pairs) {
                                        segmentLists.add((List) candidatePair.segments);
                                    }
                                    // Position lists are built from the segments of all decoded
                                    // pairs, best first.
                                    this.positionCandidates = buildPositionCandidates(this, segmentLists.isEmpty() ? ListUtil.copyToList(options) : segmentLists);
                                    int firstCount = bestList.size();
                                    Iterator rest = CollectionHelpers.drop(pairs, 1).iterator();
                                    Object found;
                                    do {
                                        if (!rest.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = rest.next();
                                    } while (((List) ((CandidatePair) found).segments).size() == firstCount);
                                    CandidatePair secondHint = (CandidatePair) found;
                                    if (secondHint == null) {
                                        secondHint = (CandidatePair) CollectionHelpers.getOrNull(pairs, 1);
                                    }
                                    List hintSegments;
                                    if (secondHint == null || (hintSegments = (List) secondHint.segments) == null) {
                                        hintSegments = empty;
                                    }
                                    this.alternateSegments = hintSegments;
                                    break updateBlock;
                                }
                                // No variant decoded: keep the raw options and combined choices,
                                // and set composition to the non-empty first choices joined.
                                // Example: heads a, empty and b join to ab.
                                this.segmentations = ListUtil.copyToList(options);
                                this.segmentOptions = combined;
                                this.spellingSplits = spellings;
                                ArrayList heads = new ArrayList<>();
                                Iterator iterator = combined.iterator();
                                while (iterator.hasNext()) {
                                    String head = (String) CollectionHelpers.firstOrNull((List) iterator.next());
                                    if (head == null || head.length() <= 0) {
                                        head = null;
                                    }
                                    if (head != null) {
                                        heads.add(head);
                                    }
                                }
                                this.composition = CollectionHelpers.joinToString(heads, "", null, null, null, 62);
                                this.positionCandidates = options;
                                this.alternateSegments = empty;
                                break updateBlock;
                            }
                        }
                        // Assist-table fallback, reached when there is no table or no
                        // segmentation. It expands pinyinKey with a limit of 32 for ordinal 1, 16
                        // for ordinal 2, otherwise 64, then decodes each spelling and keeps the
                        // best 6, 4 or 8.
                        Map assistCodes = KeypadMaps.charKeyMap;
                        int ordinal = config.getPerformanceMode().ordinal();
                        List candidates = AssistCodeTable.expand(ordinal != 1 ? ordinal != 2 ? 64 : 16 : 32, pinyinKey);
                        this.segmentOptions = empty;
                        if (candidates.isEmpty()) {
                            this.positionCandidates = empty;
                            this.alternateSegments = empty;
                            this.composition = "";
                            this.spellingSplits = empty;
                            this.segmentations = empty;
                        } else {
                            int size = candidates.size();
                            ArrayList pairs = new ArrayList<>(size);
                            for (String spelling : (List<String>) candidates) {
                                CandidatePair candidatePair = buildCandidatePair(spelling);
                                if (candidatePair != null) {
                                    pairs.add(candidatePair);
                                }
                            }
                            if (pairs.size() > 1) {
                                Sorter.sortInPlace(pairs, new SortComparator(14));
                            }
                            int ordinal1 = config.getPerformanceMode().ordinal();
                            List best = CollectionHelpers.take(pairs, ordinal1 != 1 ? ordinal1 != 2 ? 8 : 4 : 6);
                            ArrayList texts = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(best, 10));
                            Iterator iterator = best.iterator();
                            while (iterator.hasNext()) {
                                texts.add((String) ((CandidatePair) iterator.next()).text);
                            }
                            this.spellingSplits = texts;
                            this.segmentations = empty;
                            if (!best.isEmpty()) {
                                this.composition = (String) ((CandidatePair) best.get(0)).text;
                                ArrayList segmentLists = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(best, 10));
                                Iterator iterator1 = best.iterator();
                                while (iterator1.hasNext()) {
                                    segmentLists.add((List) ((CandidatePair) iterator1.next()).segments);
                                }
                                this.positionCandidates = buildPositionCandidates(this, segmentLists);
                                int firstCount = ((List) ((CandidatePair) best.get(0)).segments).size();
                                Iterator rest = CollectionHelpers.drop(best, 1).iterator();
                                Object found;
                                do {
                                    if (!rest.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = rest.next();
                                } while (((List) ((CandidatePair) found).segments).size() == firstCount);
                                CandidatePair secondHint = (CandidatePair) found;
                                if (secondHint == null) {
                                    secondHint = (CandidatePair) CollectionHelpers.getOrNull(best, 1);
                                }
                                List hintSegments;
                                if (secondHint == null || (hintSegments = (List) secondHint.segments) == null) {
                                    hintSegments = empty;
                                }
                                this.alternateSegments = hintSegments;
                            } else {
                                // When no expansion decodes, the first expanded spelling still
                                // becomes the composition and the only split, so retrieval can
                                // query it directly.
                                this.spellingSplits = ListUtil.copyToList(this.composition = (String) CollectionHelpers.first(candidates));
                                this.positionCandidates = empty;
                                this.alternateSegments = empty;
                            }
                        }
                    }
                }
                // The listener sees the new lists on every rebuild, including one that cleared
                // them.
                SuggestionController listener = this.listener;
                if (listener != null) {
                    listener.updateSource(this.positionCandidates, this.alternateSegments);
                }
                // Input and mode are recorded only after all state is set, so the next identical
                // call skips the rebuild.
                this.lastInput2 = input;
                this.lastQuanPin = config.getQuanPin();
            }
            boolean quanPin = config.getQuanPin();
            LinkedHashMap cache = this.cache;
            if (quanPin) {
                List allSegmentations = this.segmentations;
                if (!allSegmentations.isEmpty()) {
                    // The cache is cleared before the grouped build, so groups keyed by prefix
                    // length from an earlier, longer split cannot leak into this result.
                    cache.clear();
                    // Sentence count by ordinal: 2 for 1, 1 for 2, otherwise 3.
                    int ordinal = config.getPerformanceMode().ordinal();
                    int maxSentences;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            maxSentences = 3;
                        } else {
                            maxSentences = 1;
                        }
                    } else {
                        maxSentences = 2;
                    }
                    List bestSegments = (List) CollectionHelpers.first(allSegmentations);
                    String fullCode = QuanPinTable.joinSpelling(bestSegments);
                    ArrayList firstSentence = buildGroupedCandidates(bestSegments, config, fullCode, performanceLimit(config), null);
                    // Other splits are mixed in only when more than one sentence is allowed and
                    // the best split is neither two segments long nor alphabetic. Otherwise the
                    // grouped result stands alone.
                    if (maxSentences > 1 && bestSegments.size() != 2 && !hasAlphabeticSegments(bestSegments)) {
                        ArrayList sentences = new ArrayList<>(maxSentences);
                        sentences.add(firstSentence);
                        for (List segments : (List<List>) CollectionHelpers.take(CollectionHelpers.drop(allSegmentations, 1), maxSentences - 1)) {
                            String spelling = QuanPinTable.joinSpelling(segments);
                            // Each alternate split gets comboResultLimit 1 and a budget of 30, or
                            // 15 when it has two segments or is alphabetic.
                            Collection candidates = buildCandidates(segments, segments.size() != 2 && !hasAlphabeticSegments(segments) ? 30 : 15, config, spelling, 1,
                                    true, null);
                            if (!candidates.isEmpty()) {
                                sentences.add(candidates);
                            }
                        }
                        HashSet seen = new HashSet<>();
                        ArrayList result = new ArrayList<>();
                        // The sentence lists are merged by interleave, then empty words and
                        // repeated words are dropped, so the first occurrence of a word keeps its
                        // place.
                        for (CodeTableEntry entry : (List<CodeTableEntry>) CandidateGenerator.interleave(sentences)) {
                            String word = entry.getWord();
                            if (word.length() == 0 || !seen.add(word)) {
                                continue;
                            }
                            result.add(entry);
                        }
                        if (!result.isEmpty()) {
                            return result;
                        }
                        // When mixing yields nothing, the full-pinyin engine is asked for the best
                        // split's spelling.
                        return queryCandidates2(fullCode, config);
                    }
                    if (firstSentence.isEmpty()) {
                        return queryCandidates2(fullCode, config);
                    }
                    return firstSentence;
                }
                // Without segmentations, a non-empty composition still goes to the engine.
                if (this.composition.length() != 0) {
                    return queryCandidates2(this.composition, config);
                }
            } else if (this.composition.length() != 0 || !this.spellingSplits.isEmpty() || !this.segmentations.isEmpty()) {
                // Keypad retrieval runs only when the rebuild left some composition, split or
                // segmentation.
                List primarySegment = (List) CollectionHelpers.firstOrNull(this.segmentations);
                List softPinyin = this.segmentOptions;
                // With a segmentation and combined choices, the grouped build uses those choices
                // as the override spelling. fullCode is their non-empty first choices joined, or
                // the composition when all of them are empty.
                if (primarySegment != null && !softPinyin.isEmpty()) {
                    cache.clear();
                    ArrayList heads = new ArrayList<>();
                    Iterator iterator = softPinyin.iterator();
                    while (iterator.hasNext()) {
                        String head = (String) CollectionHelpers.firstOrNull((List) iterator.next());
                        if (head == null || head.length() <= 0) {
                            head = null;
                        }
                        if (head != null) {
                            heads.add(head);
                        }
                    }
                    String joined = CollectionHelpers.joinToString(heads, "", null, null, null, 62);
                    String fullCode = joined.length() == 0 ? this.composition : joined;
                    ArrayList firstSentence = buildGroupedCandidates(primarySegment, config, fullCode, performanceLimit(config), softPinyin);
                    if (!firstSentence.isEmpty()) {
                        return firstSentence;
                    }
                    // If the grouped build is empty, try at most five splits that pass
                    // CandidateFilter built from fullCode. The first split the engine answers
                    // becomes the composition, and its decoded segments replace the position lists
                    // and are pushed to the listener.
                    ItemSequence softSplits = CollectionHelpers.asSequence(this.spellingSplits);
                    CandidateFilter filter = new CandidateFilter(fullCode, 1);
                    for (Iterator splits = SequenceHelpers.take(new FilteringSequence(softSplits, true, filter), 5).iterator(); splits.hasNext();) {
                        String spelling = (String) splits.next();
                        ArrayList results = queryCandidates2(spelling, config);
                        if (!results.isEmpty()) {
                            this.composition = spelling;
                            CandidatePair pair = buildCandidatePair(spelling);
                            if (pair != null) {
                                List segments = this.positionCandidates = (List) pair.segments;
                                this.alternateSegments = empty;
                                SuggestionController listener = this.listener;
                                if (listener != null) {
                                    listener.updateSource(segments, empty);
                                }
                            }
                            return results;
                        }
                    }
                    // No split answered, so the engine gets fullCode itself.
                    return queryCandidates2(fullCode, config);
                }
                // Without combined choices (the assist-table path or an empty combine), query the
                // engine with the leading splits, or with the composition alone when there are no
                // splits.
                Collection spellings = this.spellingSplits;
                if (spellings.isEmpty()) {
                    String composition = this.composition;
                    spellings = ListHelpers.listOfNotNull(composition.length() > 0 ? composition : null);
                }
                int ordinal = config.getPerformanceMode().ordinal();
                int maxResult;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        maxResult = 3;
                    } else {
                        maxResult = 1;
                    }
                } else {
                    maxResult = 2;
                }
                // maxResult is 2 for ordinal 1, 1 for ordinal 2, otherwise 3, and at least two
                // splits are queried, so ordinal 2 still asks for two.
                List spellingsToQuery = CollectionHelpers.take(spellings, maxResult < 2 ? 2 : maxResult);
                ArrayList rawResults = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(spellingsToQuery, 10));
                Iterator iterator = spellingsToQuery.iterator();
                while (iterator.hasNext()) {
                    rawResults.add(queryCandidates2((String) iterator.next(), config));
                }
                HashSet seen = new HashSet<>();
                ArrayList result = new ArrayList<>();
                // The per-split results are interleaved and deduplicated by word, with empty words
                // dropped.
                for (CodeTableEntry entry : (List<CodeTableEntry>) CandidateGenerator.interleave(rawResults)) {
                    String word = entry.getWord();
                    if (word.length() == 0 || !seen.add(word)) {
                        continue;
                    }
                    result.add(entry);
                }
                if (!result.isEmpty()) {
                    return result;
                }
                // Nothing came back: try up to five further splits beyond those already queried,
                // one at a time, with the same composition and listener update as the grouped
                // path.
                for (Iterator splits = SequenceHelpers.take(SequenceHelpers.drop(CollectionHelpers.asSequence(this.spellingSplits), spellingsToQuery.size()), 5).iterator(); splits.hasNext();) {
                    String spelling = (String) splits.next();
                    ArrayList results = queryCandidates2(spelling, config);
                    if (!results.isEmpty()) {
                        this.composition = spelling;
                        CandidatePair pair = buildCandidatePair(spelling);
                        if (pair != null) {
                            List segments = this.positionCandidates = (List) pair.segments;
                            this.alternateSegments = empty;
                            SuggestionController listener = this.listener;
                            if (listener != null) {
                                listener.updateSource(segments, empty);
                            }
                        }
                        return results;
                    }
                }
            }
        }
        return empty;
    }

    /**
     * Resets an engine only when its lazy value differs from the UNSET marker, meaning it has
     * already been built, so closing never builds an engine.
     */
    public final void closeEngines() {
        LazyValue abbrevEngine = this.abbrevEngine;
        LazyValue quanPinEngine = this.quanPinEngine;
        Object value = quanPinEngine.value;
        Base64Codec unset = Base64Codec.UNSET;
        if (value != unset) {
            ((FullPinyinCandidateGenerator) quanPinEngine.getValue()).reset();
        }
        if (abbrevEngine.value != unset) {
            ((CandidateProvider) abbrevEngine.getValue()).reset();
        }
    }

    /**
     * Builds one candidate list for the given segments. It works out the spelling strings to look
     * up, has CandidateLoadJob fill five lists (raw, aggregate, combo, db and raw2) and merges
     * them in a fixed order. Returns the shared empty list when maxResults is zero or less, or
     * when segments is empty.
     */
    public final List buildCandidates(List segments, int maxResults, ConfigManager config, String fallbackText, int comboResultLimit, boolean applyAssist, List overrideSpelling) {
        PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
        List spellings = EmptyList.INSTANCE;
        if (maxResults > 0 && !segments.isEmpty()) {
            // Each list sits in a MutableRef so the job can replace it. All start as the empty
            // list, so any list the job leaves alone merges as empty.
            MutableRef rawList = new MutableRef(null);
            rawList.value = spellings;
            MutableRef aggregateList = new MutableRef(null);
            aggregateList.value = spellings;
            MutableRef comboList = new MutableRef(null);
            comboList.value = spellings;
            MutableRef dbList = new MutableRef(null);
            dbList.value = spellings;
            MutableRef raw2List = new MutableRef(null);
            raw2List.value = spellings;
            Map syllableCodes = SyllableIndex.codes;
            Integer[][] codes = PinyinFunctions.toCodeArray(segments);
            // Without assist, only one combined spelling is built.
            if (!applyAssist) {
                comboResultLimit = 1;
            }
            List source;
            if (overrideSpelling == null) {
                source = segments;
            } else {
                source = overrideSpelling;
            }
            // Combined spellings: joinSpelling of the source first, then variants built from the
            // first options with one column substituted, up to comboResultLimit distinct strings.
            // Example: for [[a,b],[c,d]] with limit 3, the strings after the first are bc and ad.
            if (!source.isEmpty() && comboResultLimit > 0) {
                String comboStr = QuanPinTable.joinSpelling(source);
                if (comboStr.length() != 0) {
                    ArrayList comboResult = new ArrayList<>(comboResultLimit);
                    spellings = comboResult;
                    comboResult.add(comboStr);
                    if (comboResultLimit != 1) {
                        int size = source.size();
                        outer: for (int column = 0; column < size; column++) {
                            List syllableOptions = (List) source.get(column);
                            if (syllableOptions.size() > 1) {
                                String firstOption = (String) CollectionHelpers.first(syllableOptions);
                                for (String option : (List<String>) CollectionHelpers.drop(syllableOptions, 1)) {
                                    if (comboResult.size() >= comboResultLimit) {
                                        break outer;
                                    }
                                    if (option.length() == 0 || option.equals(firstOption)) {
                                        continue;
                                    }
                                    StringBuilder combo = new StringBuilder();
                                    int count = source.size();
                                    for (int syllableIndex = 0; syllableIndex < count; syllableIndex++) {
                                        String word;
                                        if (syllableIndex == column) {
                                            word = option;
                                        } else {
                                            word = (String) CollectionHelpers.firstOrNull((List) source.get(syllableIndex));
                                            if (word == null) {
                                                word = "";
                                            }
                                        }
                                        combo.append(word);
                                    }
                                    String combinedCode = combo.toString();
                                    if (combinedCode.length() > 0 && !comboResult.contains(combinedCode)) {
                                        comboResult.add(combinedCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            boolean empty = spellings.isEmpty();
            CodeTableEntry bestWordCandidate = null;
            // With no combined spelling, fallbackText is used alone, or nothing at all when it is
            // empty.
            if (empty) {
                spellings = ListHelpers.listOfNotNull(fallbackText.length() > 0 ? fallbackText : null);
            }
            String assistCode = this.assistCode;
            boolean localizedSpelling;
            // Assist filtering is requested only in keypad mode, on calls with applyAssist, when
            // an assist code was captured.
            if (!config.getQuanPin() && applyAssist && assistCode.length() > 0) {
                localizedSpelling = true;
            } else {
                localizedSpelling = false;
            }
            // Blocks the calling thread until the job has filled the five lists.
            PinyinFunctions.runBlocking(ValueFactory.INSTANCE,
                    new CandidateLoadJob(rawList, aggregateList, comboList, dbList, raw2List, localizedSpelling, assistCode,
                    overrideSpelling, fallbackText, this, config, applyAssist, codes, maxResults, segments, spellings,
                    null));
            // When raw and aggregate both have entries, raw entries whose word also appears in
            // aggregate are tagged USER. Raw is then re-sorted using each word's first index in
            // aggregate.
            if (!((Collection) rawList.value).isEmpty() && !((Collection) aggregateList.value).isEmpty()) {
                HashMap positions = new HashMap<>(((List) aggregateList.value).size());
                int index = 0;
                for (Object item : (Iterable) aggregateList.value) {
                    int next = index + 1;
                    if (index < 0) {
                        ListHelpers.throwIndexOverflow();
                        throw null;
                    }
                    CodeTableEntry entry = (CodeTableEntry) item;
                    if (!positions.containsKey(entry.getWord())) {
                        positions.put(entry.getWord(), index);
                    }
                    index = next;
                }
                for (CodeTableEntry entry : (Iterable<CodeTableEntry>) rawList.value) {
                    if (positions.containsKey(entry.getWord())) {
                        entry.sources.add(CandidateSource.USER);
                    }
                }
                rawList.value = CollectionHelpers.sortedWith((Iterable) rawList.value, new ComparatorAdapter(2, positions));
            }
            ArrayList basePrimary = CollectionHelpers.toMutableList((Collection) aggregateList.value);
            ArrayList extendedUnified = CollectionHelpers.toMutableList((Collection) dbList.value);
            if (!((Collection) rawList.value).isEmpty()) {
                // Raw placement: if db has entries and the top raw word is short for the text
                // ((length + 1) * 2 below the fallback length), raw goes right after the first db
                // entry. Example: a 2-character word against 7 keys gives 6 < 7.
                if (!extendedUnified.isEmpty() && (((CodeTableEntry) ((List) rawList.value).get(0)).getWord().length() + 1) * 2 < fallbackText.length()) {
                    extendedUnified.addAll(1, (Collection) rawList.value);
                } else if (isNotCodeTableMode() && config.getWordFirst() && basePrimary.isEmpty() && !extendedUnified.isEmpty()
                        && !((CodeTableEntry) extendedUnified.get(0)).sources.contains(CandidateSource.LOGINPUT_ENGINE) && lastInput.length() % 2 == 0
                        && ((CodeTableEntry) extendedUnified.get(0)).getWord().length() >= 2) {
                    // Word-first promotion applies in non-code-table mode with word-first on, an
                    // empty aggregate, an even-length last input, and a db head of two or more
                    // characters not from LOGINPUT_ENGINE. That db head is pulled out to go first,
                    // and raw becomes the primary list.
                    bestWordCandidate = (CodeTableEntry) extendedUnified.remove(0);
                    basePrimary = CollectionHelpers.toMutableList((Collection) rawList.value);
                } else {
                    // Otherwise raw goes after aggregate when word-first is on, and before it when
                    // it is off.
                    boolean wordFirst = config.getWordFirst();
                    Object raw = rawList.value;
                    if (wordFirst) {
                        basePrimary.addAll((Collection) raw);
                    } else {
                        basePrimary.addAll(0, (Collection) raw);
                    }
                }
            }
            ArrayList merged = new ArrayList<>();
            // Merge order: primary and combo in the order set by codetableInUserDict, then raw2
            // only when raw is empty, then the db list. The promoted word, if any, goes to the
            // very front.
            if (config.getCodetableInUserDict()) {
                merged.addAll(basePrimary);
                merged.addAll((Collection) comboList.value);
            } else {
                merged.addAll((Collection) comboList.value);
                merged.addAll(basePrimary);
            }
            if (((List) rawList.value).isEmpty()) {
                merged.addAll((Collection) raw2List.value);
            }
            merged.addAll(extendedUnified);
            if (bestWordCandidate != null) {
                merged.add(0, bestWordCandidate);
            }
            // With both raw and raw2 present, the first two raw2 entries are inserted at index 3,
            // or at the end of a shorter list.
            if (!((Collection) rawList.value).isEmpty() && !((Collection) raw2List.value).isEmpty()) {
                merged.addAll(Math.min(3, merged.size()), CollectionHelpers.take((Iterable) raw2List.value, 2));
            }
            // For full calls of at most six segments, the lookup's best word for the whole last
            // input is tagged MAIN and given that input as its code. It is placed third, or last
            // when the list has fewer than two entries.
            if (applyAssist && segments.size() <= 6) {
                CodeTableEntry bestWord = pinyinLookup.findBestWord(lastInput, codes);
                if (bestWord != null) {
                    bestWord.sources.add(CandidateSource.MAIN);
                    bestWord.setInputCode(lastInput);
                    if (merged.size() > 1) {
                        merged.add(2, bestWord);
                    } else {
                        merged.add(bestWord);
                    }
                }
            }
            if (applyAssist) {
                applyRevealAssist(merged);
            }
            return merged;
        }
        return spellings;
    }

    /**
     * Builds candidates for each prefix of 1 to 4 segments, plus the whole split when it is longer
     * than 4, and stores each in the inherited cache under its segment count. It then reads the
     * cache from key 10 down to 0, so longer prefixes come first. Example: a 3-segment split
     * stores keys 1 to 3 and reads 3, 2, 1, then key 0. An empty result falls back to the previous
     * candidates; a non-empty one replaces them.
     */
    public final ArrayList buildGroupedCandidates(List primarySegment, ConfigManager config, String fallbackText, int comboResultLimit, List overrideSpelling) {
        PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
        int len = primarySegment.size();
        Integer firstKey = 0;
        LinkedHashMap cache = this.cache;
        for (int k = 0; k < 4; k++) {
            if (len > k) {
                int count = k + 1;
                boolean last = len == count;
                List segLen = CollectionHelpers.take(primarySegment, count);
                // Budget: 5 for a partial prefix; the full split gets 30, or 15 when it has two
                // segments or is alphabetic. Only the full prefix runs with applyAssist.
                int seg = !last ? 5 : segLen.size() != 2 && !hasAlphabeticSegments(segLen) ? 30 : 15;
                List newSegments = CollectionHelpers.take(primarySegment, count);
                List newSpelling;
                if (overrideSpelling != null) {
                    newSpelling = CollectionHelpers.take(overrideSpelling, count);
                } else {
                    newSpelling = null;
                }
                String first;
                // With an override, the lookup text is the prefix columns' non-empty first choices
                // joined; otherwise it is joinSpelling of the prefix.
                if (newSpelling != null) {
                    ArrayList keyList = new ArrayList<>();
                    Iterator it = newSpelling.iterator();
                    while (it.hasNext()) {
                        String head = (String) CollectionHelpers.firstOrNull((List) it.next());
                        if (head == null || head.length() <= 0) {
                            head = null;
                        }
                        if (head != null) {
                            keyList.add(head);
                        }
                    }
                    first = CollectionHelpers.joinToString(keyList, "", null, null, null, 62);
                } else {
                    first = QuanPinTable.joinSpelling(newSegments);
                }
                List segCandidates = buildCandidates(newSegments, seg, config, first, comboResultLimit, last, newSpelling);
                cache.put(count, segCandidates);
            }
        }
        // A split longer than four segments gets one extra pass over the whole split with budget
        // 2. It is stored under key 9, so it reads before the prefixes under keys 4 down to 1.
        if (len > 4) {
            List fullCandidates = buildCandidates(primarySegment, 2, config, fallbackText, comboResultLimit, true, overrideSpelling);
            cache.put(9, fullCandidates);
        }
        List firstSeg = (List) CollectionHelpers.firstOrNull(primarySegment);
        if (firstSeg != null) {
            Map syllableCodes = SyllableIndex.codes;
            // First-segment dictionary matches are added only when exactly one dictionary is
            // found. The text is the first override column's first choice, or fallbackText, and
            // the matches are appended under key 0.
            ArrayList dictionaries = PinyinFunctions.findDictionaries(ListUtil.copyToList(firstSeg), config);
            if (dictionaries.size() == 1) {
                ArrayList matches = new ArrayList<>();
                List firstSpelling;
                String first;
                if (overrideSpelling == null || (firstSpelling = (List) CollectionHelpers.firstOrNull(overrideSpelling)) == null || (first = (String) CollectionHelpers.firstOrNull(firstSpelling)) == null) {
                    first = fallbackText;
                }
                appendDatabaseMatches(dictionaries, matches, first, 8);
                if (cache.containsKey(firstKey)) {
                    Object existing = cache.get(firstKey);
                    cache.put(firstKey, CollectionHelpers.plus((Collection) existing, matches));
                } else {
                    cache.put(firstKey, matches);
                }
            }
        }
        ArrayList result = new ArrayList<>();
        // Keys 10 down to 0 are read in turn, and missing keys are skipped.
        int key = 10;
        while (true) {
            int next = key - 1;
            List group = (List) cache.get(key);
            if (group != null) {
                result.addAll(group);
            }
            if (next < 0) {
                if (result.isEmpty()) {
                    result.addAll(this.candidates);
                    return result;
                }
                this.candidates = result;
                return result;
            }
            key = next;
        }
    }

    /**
     * Queries one engine with a single spelling: the full-pinyin engine when quanPin is on,
     * otherwise the other one. The engine is reset before each query, and the first use builds it;
     * its list is returned cast to ArrayList.
     */
    public final ArrayList queryCandidates2(String text, ConfigManager config) {
        PinyinLookup pinyinLookup = PinyinLookup.INSTANCE;
        List list;
        if (config.getQuanPin()) {
            LazyValue engine = this.quanPinEngine;
            ((FullPinyinCandidateGenerator) engine.getValue()).reset();
            list = ((FullPinyinCandidateGenerator) engine.getValue()).queryCandidates(text, config);
        } else {
            LazyValue engine = this.abbrevEngine;
            ((CandidateProvider) engine.getValue()).reset();
            list = ((CandidateProvider) engine.getValue()).queryCandidates(text, config);
        }
        return (ArrayList) list;
    }
}
