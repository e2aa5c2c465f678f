/*
 * Turns a raw pinyin input string into an ordered list of word candidates. queryCandidates redoes
 * syllable segmentation only when the input differs from lastInput3. It scores a capped number of
 * alternatives with a pooled SegmentDecoder, keeps the best in segments and the runner-up in
 * candidateSegments, and tells the listener. It then calls collectCandidates for leading runs of
 * segments, which runs a blocking WordListLoadJob and merges its lists with the best code-table
 * word. Each list is stored in the inherited cache under an integer key, and the cache is
 * concatenated from key 10 down to 0. reset clears the remembered input and both segment lists.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PinyinCandidateGenerator extends CandidateGenerator {
    public static final CoroutineDispatcher dispatcher = ValueFactory.INSTANCE.createOptions(8);
    /**
     * Told of each recomputed segmentation; when it is null, those updates are simply not sent.
     */
    public SuggestionController listener;
    /**
     * Input whose segmentation is held in segments. reset sets it to the empty string, so any
     * non-empty input recomputes, while an empty input after reset reuses the empty lists.
     */
    public String lastInput3;
    /**
     * Best-scoring segmentation, a list of per-syllable lists; candidate building reads only this
     * list.
     */
    public List segments;
    /**
     * Runner-up segmentation, or in full-pinyin mode the greedy split when there is no runner-up;
     * in this class it is read only when passed to the listener.
     */
    public List candidateSegments;
    /**
     * Fixed map from four input strings to preset syllable lists, built in the static block; in
     * full-pinyin mode a hit rebuilds segments.
     */
    public static final Map fuzzyPinyinTable;

    public PinyinCandidateGenerator(final ConfigManager configManager, final CandidateScope scope) {
        super(configManager, scope);
    }

    @Override
    public final void reset() {
        super.reset();
        // Clearing the remembered input and both lists makes the next queryCandidates call redo
        // segmentation instead of reusing stale results.
        this.lastInput3 = "";
        this.segments = EmptyList.INSTANCE;
        this.candidateSegments = EmptyList.INSTANCE;
    }

    @Override
    public final List queryCandidates(final String lastInput, final ConfigManager configManager) {
        List segments = EmptyList.INSTANCE;
        // The inherited lastInput is updated on every call, while lastInput3 changes only after a
        // full recompute.
        this.lastInput = lastInput;
        if (!Intrinsics.areEqual(this.lastInput3, lastInput)) {
            int n2;
            // Caps how many segmentations get scored: ordinal 1 keeps 4, ordinal 2 keeps 2, and
            // any other mode keeps 8.
            switch (configManager.getPerformanceMode().ordinal()) {
                case 1:
                    n2 = 4;
                    break;
                case 2:
                    n2 = 2;
                    break;
                default:
                    n2 = 8;
                    break;
            }
            /**
             * 全拼模式
             */
            if (configManager.getQuanPin()) {
                // Each expansion is a list of syllable lists; only the first n2 are converted to
                // Integer[][] and scored.
                final Iterable expansions = ListCopier.take(StringExpander.expand(lastInput), n2);
                final ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(expansions, 10));
                final Iterator iterator = expansions.iterator();
                while (iterator.hasNext()) {
                    final Iterable iterable = (List) iterator.next();
                    final ArrayList collection = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                    for (final List next2 : (Iterable<List>) iterable) {
                        collection.add((Integer[]) next2.toArray(new Integer[0]));
                    }
                    final Integer[][] array = (Integer[][]) collection.toArray(new Integer[0][]);
                    // The decoder is borrowed and handed back in finally even if decoding throws;
                    // when none is available the split gets the fixed score -99999.
                    final SegmentDecoder decoder = ImeUtils.acquireDecoder();
                    ScoreResult b;
                    if (decoder == null) {
                        b = null;
                    } else {
                        try {
                            b = decoder.decodeSegments(array);
                        } finally {
                            ImeUtils.releaseDecoder(decoder);
                        }
                    }
                    final float d2 = b != null ? b.score : -99999.0F;
                    list.add(new NameValuePair(array, Float.valueOf(d2)));
                }
                // The best pair's arrays become segments and the second pair's become
                // candidateSegments; with no expansions at all, segments stays empty.
                final List s1 = CollectionHelpers.sortedWith(list, new ScoreComparator(0));
                final NameValuePair nameValuePair = (NameValuePair) ListCopier.firstOrNull(s1);
                if (nameValuePair != null) {
                    final Integer[][] a = (Integer[][]) nameValuePair.first;
                    if (a != null) {
                        segments = PinyinFunctions.toSegmentList(a);
                    }
                }
                this.segments = segments;
                final NameValuePair nameValuePair2 = (NameValuePair) ListCopier.getOrNull(s1, 1);
                Integer[][] a2;
                List candidateSegments;
                if (nameValuePair2 != null && (a2 = (Integer[][]) nameValuePair2.first) != null) {
                    candidateSegments = PinyinFunctions.toSegmentList(a2);
                } else {
                    // 没有次优结果时，按音节表从尾部贪心取最长匹配来切分
                    final List<String> list3 = (List<String>) SplitCache.split(lastInput);
                    final ArrayList collection2 = new ArrayList<>();
                    for (final String str : list3) {
                        if (str.length() == 0) {
                            continue;
                        }
                        int length = str.length();
                        // Works backward from the end of each piece. For the current length, start
                        // rises from 0, so the first hit str[start, length) is the longest match
                        // ending there, and length moves to start. If nothing ends at length, the
                        // last character is dropped unmatched. For example, if 'xian' and 'ian'
                        // are absent but 'an' and 'xi' are present, 'xian' yields 'an' and then
                        // 'xi'.
                        while (length > 0) {
                            boolean b2 = false;
                            int end = length;
                            for (int start = 0; start < length; start++) {
                                final List list4 = (List) StringExpander.encodingTable.get(str.substring(start, end));
                                if (list4 != null) {
                                    collection2.add(list4);
                                    b2 = true;
                                    end = start;
                                }
                                if (b2) {
                                    break;
                                }
                            }
                            length = end;
                            if (!b2) {
                                length--;
                            }
                        }
                    }
                    // Matches were collected tail first, so reversing restores input order, for
                    // example [an, xi] becomes [xi, an].
                    Collections.reverse(collection2);
                    final ArrayList list5 = new ArrayList<>(CollectionSizes.sizeOrDefault(collection2, 10));
                    for (final List list6 : (ArrayList<List>) collection2) {
                        list5.add((Integer[]) list6.toArray(new Integer[0]));
                    }
                    candidateSegments = PinyinFunctions.toSegmentList((Integer[][]) list5.toArray(new Integer[0][]));
                }
                this.candidateSegments = candidateSegments;
                // For a fixed-table key, segments is rebuilt with one entry per table item. Item k
                // gets the k-th old segment's elements appended when that segment exists, so old
                // segments beyond the table's length are dropped.
                final Iterable list7 = (List) PinyinCandidateGenerator.fuzzyPinyinTable.get(lastInput);
                if (list7 != null) {
                    final ArrayList collection4 = new ArrayList<>(CollectionSizes.sizeOrDefault(list7, 10));
                    int n6 = 0;
                    for (final Object next4 : list7) {
                        final int next = n6 + 1;
                        if (n6 < 0) {
                            ArrayHelper.throwIndexOverflow();
                            throw null;
                        }
                        List list8 = (List) next4;
                        if (n6 < this.segments.size()) {
                            list8 = ListCopier.plus(list8, (Iterable) this.segments.get(n6));
                        }
                        collection4.add(list8);
                        n6 = next;
                    }
                    this.segments = collection4;
                }
            } else {
                final Converter pinyinTable = PinyinLookup.pinyinTable;
                Iterable t2;
                // Outside full-pinyin mode the segmentations come from PinyinLookup.pinyinTable;
                // if that is null, nothing is scored and both segment lists become empty.
                if (pinyinTable != null) {
                    t2 = ListCopier.take(pinyinTable.segmentCandidates(lastInput), n2);
                } else {
                    t2 = segments;
                }
                final ArrayList collection5 = new ArrayList<>(CollectionSizes.sizeOrDefault(t2, 10));
                for (final Integer[][] array3 : (Iterable<Integer[][]>) t2) {
                    final SegmentDecoder decoder2 = ImeUtils.acquireDecoder();
                    ScoreResult b2;
                    if (decoder2 == null) {
                        b2 = null;
                    } else {
                        try {
                            b2 = decoder2.decodeSegments(array3);
                        } finally {
                            ImeUtils.releaseDecoder(decoder2);
                        }
                    }
                    final float d3 = b2 != null ? b2.score : -99999.0F;
                    collection5.add(new NameValuePair(array3, Float.valueOf(d3)));
                }
                // Sorted with ScoreComparator(1) rather than 0 as in full-pinyin mode. The first
                // pair gives segments and the second gives candidateSegments, each empty when
                // missing.
                final List s2 = CollectionHelpers.sortedWith(collection5, new ScoreComparator(1));
                final NameValuePair nameValuePair4 = (NameValuePair) ListCopier.firstOrNull(s2);
                Integer[][] a4;
                List best;
                if (nameValuePair4 != null && (a4 = (Integer[][]) nameValuePair4.first) != null) {
                    best = PinyinFunctions.toSegmentList(a4);
                } else {
                    best = segments;
                }
                this.segments = best;
                final NameValuePair nameValuePair5 = (NameValuePair) ListCopier.getOrNull(s2, 1);
                if (nameValuePair5 != null) {
                    final Integer[][] a5 = (Integer[][]) nameValuePair5.first;
                    if (a5 != null) {
                        segments = PinyinFunctions.toSegmentList(a5);
                    }
                }
                this.candidateSegments = segments;
            }
            // Only recomputed segmentations reach the listener. lastInput3 is set afterwards, so
            // repeating the same input skips straight to candidate building.
            final SuggestionController listener = this.listener;
            if (listener != null) {
                listener.updateSource(this.segments, this.candidateSegments);
            }
            this.lastInput3 = lastInput;
        }
        // Candidate building runs on every call and stores lists in the inherited cache, keyed by
        // prefix length. Nothing here removes entries, so keys not rewritten on this call keep
        // what earlier calls stored.
        final List list9 = this.segments;
        final LinkedHashMap cache = this.cache;
        final int size = list9.size();
        final Integer n10 = 0;
        // Keys 1 to 4 hold the first one to four segments. The prefix covering all segments passes
        // count 30 and shorter prefixes pass 5, so 3 segments fill keys 1 and 2 with count 5 and
        // key 3 with count 30.
        for (int i = 0; i < 4; i++) {
            if (size > i) {
                final int n7 = i + 1;
                final int n9 = size == n7 ? 30 : 5;
                final List list = this.collectCandidates(ListCopier.take(list9, n7), n9, configManager, lastInput);
                cache.put(n7, list);
            }
        }
        // More than four segments also queries the whole list with count 2 under key 9; for
        // example, 6 segments give keys 1 to 4 at count 5 and key 9 at count 2.
        if (size > 4) {
            final List list = this.collectCandidates(list9, 2, configManager, lastInput);
            cache.put(9, list);
        }
        // Dictionary matches for the first segment alone are added only when findDictionaries
        // returns exactly one entry. They go under key 0, appended after anything already stored
        // there.
        final List list10 = (List) ListCopier.firstOrNull(list9);
        if (list10 != null) {
            final ArrayList s3 = PinyinFunctions.findDictionaries(ListUtil.singletonList(list10), configManager);
            if (s3.size() == 1) {
                final ArrayList list11 = new ArrayList<>();
                appendDatabaseMatches(s3, list11, null, 24);
                if (cache.containsKey(n10)) {
                    final Object existing = cache.get(n10);
                    cache.put(n10, ListCopier.plus((Collection) existing, list11));
                } else {
                    cache.put(n10, list11);
                }
            }
        }
        // Concatenates cache lists from key 10 down to key 0, so longer prefixes come before
        // shorter ones and the key-0 matches come last.
        final ArrayList list12 = new ArrayList<>();
        int n13 = 10;
        while (true) {
            final int n14 = n13 - 1;
            final List list13 = (List) cache.get(n13);
            if (list13 != null) {
                list12.addAll(list13);
            }
            if (n14 < 0) {
                // An empty result falls back to the previous candidates without replacing them;
                // otherwise the new list becomes candidates.
                if (list12.isEmpty()) {
                    list12.addAll(this.candidates);
                    return list12;
                }
                this.candidates = list12;
                return list12;
            }
            n13 = n14;
        }
    }

    /**
     * Runs WordListLoadJob synchronously to fill four result holders, then orders them and may
     * insert the best code-table word. A count of zero or less returns the empty list without
     * loading anything.
     */
    public final List collectCandidates(final List list, final int n, final ConfigManager configManager, final String s) {
        final PinyinLookup instance = PinyinLookup.INSTANCE;
        final EmptyList list2 = EmptyList.INSTANCE;
        if (n <= 0) {
            return list2;
        }
        final MutableRef set = new MutableRef(null);
        set.value = list2;
        final MutableRef set2 = new MutableRef(null);
        set2.value = list2;
        final MutableRef set3 = new MutableRef(null);
        set3.value = new ArrayList<>();
        final MutableRef set4 = new MutableRef(null);
        set4.value = list2;
        // The job receives the segments both as a code array and as one string joining each
        // segment's first element with no separator, so [[xi],[an]] gives 'xian'.
        final Integer[][] l1 = PinyinFunctions.toCodeArray(list);
        final ArrayList collection = new ArrayList<>();
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final String s2 = (String) ListCopier.firstOrNull((List) iterator.next());
            if (s2 != null) {
                collection.add(s2);
            }
        }
        final String joined = ListCopier.joinToString(collection, "", null, null, null, 62);
        ArrayConverter.runBlocking(ValueFactory.INSTANCE,
                new WordListLoadJob(set, set2, set3, set4, configManager, s, l1, this, n, list, joined, null));
        final ArrayList list3 = new ArrayList<>();
        // The order of the merged list depends on getCodetableInUserDict: the first holder goes
        // first when it is true and the second when it is false. The fourth holder and then the
        // third always follow.
        if (configManager.getCodetableInUserDict()) {
            list3.addAll((Collection) set.value);
            list3.addAll((Collection) set2.value);
        } else {
            list3.addAll((Collection) set2.value);
            list3.addAll((Collection) set.value);
        }
        list3.addAll((Collection) set4.value);
        list3.addAll((Collection) set3.value);
        // Applies only for six or fewer segments. The best code-table word is placed at index 2
        // when the list has two or more items and appended otherwise, so with 5 items it lands at
        // index 2 and with 1 item at index 1. In full-pinyin mode it is also tagged MAIN and given
        // the raw input as its code.
        if (list.size() <= 6) {
            final CodeTableEntry candidate = instance.findBestWord(s, l1);
            if (candidate != null) {
                if (configManager.getQuanPin()) {
                    candidate.sources.add(CandidateSource.MAIN);
                    candidate.code = s;
                }
                if (list3.size() > 1) {
                    list3.add(2, candidate);
                    return list3;
                }
                list3.add(candidate);
            }
        }
        return list3;
    }

    static {
        // Four entries, each mapping a digit string to a fixed list of single-syllable lists;
        // queryCandidates looks them up by the exact input.
        final List list = ArrayHelper.listOf(new List[]{ListUtil.singletonList("na"), ListUtil.singletonList("ge")});
        final NameValuePair pair = new NameValuePair("6243", list);
        final List list1 = ArrayHelper.listOf(new List[]{ListUtil.singletonList("ha"), ListUtil.singletonList("ha")});
        final NameValuePair pair2 = new NameValuePair("4242", list1);
        final List list2 = ArrayHelper.listOf(new List[]{ListUtil.singletonList("shu"), ListUtil.singletonList("ru"), ListUtil.singletonList("fa")});
        final NameValuePair pair3 = new NameValuePair("7487832", list2);
        final List list3 = ArrayHelper.listOf(new List[]{ListUtil.singletonList("ai"), ListUtil.singletonList("ni")});
        fuzzyPinyinTable = MapUtil.mapOfPairs(pair, pair2, pair3, new NameValuePair("2464", list3));
    }
}
