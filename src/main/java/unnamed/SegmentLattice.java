/*
 * Builds a lattice of syllable nodes over a typed string. setText resets the per-input state and
 * calls parseInput, which takes one of two paths: the apostrophe-split path runs findSegmentsById
 * over known segment ids, and the continuous path runs a reachability check and then findSegments
 * from each reachable offset. parseInput then tries whole-input completions through tryAddWord.
 * Both recursive searches share one mutable id path: they push a candidate, emit a node when the
 * scorer returned matching indices, recurse while the match is expandable, and pop the candidate
 * again. getCandidates expands one id into exact, corrected and fuzzy alternatives. rankCandidates
 * scores them against the path, caches results in resultCache and caps the count by performance
 * mode and rareCharCount.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Lattice（词图）：用于把输入切分成可能的音节/词序列。
 * 本类封装了 findSegments 递归搜索、缓存、候选排序等逻辑。
 *
 * 典型用法：
 * 1) setText(input) 构建 lattice
 * 2) nodeCount/headIndex/nextIndex/endOffsets/wordIds/words/kinds/scores/tokenIds 读取输出节点
 * 3) hasSingleCharMatch/rareCharCount 读取统计信息
 */
public final class SegmentLattice {
    /**
     * Longest id path any search builds; completion paths made of prefix ids plus one syllable are
     * held to the same limit.
     */
    private static final int MAX_DEPTH = 8;
    /**
     * Longest substring, in characters, tried as one syllable from a given offset.
     */
    private static final int MAX_LEN = 6;
    /**
     * Capacity of every node array; addNode silently drops nodes once this many are stored.
     */
    private static final int MAX_NODES = 2048;

    /** 词图节点预分配数组（按索引复用，避免频繁 new）。 */
    public final int[] endOffsets;
    /**
     * Keyed by a copy of the ID sequence from rankCandidates; setText clears it so scores
     * never carry over between inputs.
     */
    public final HashMap resultCache;
    /** 遇到特殊音节（isSpecial）时置为 true。 */
    public boolean hasSingleCharMatch;
    /** 按起始位置索引的节点链表头。 */
    public final int[] headIndex;
    /**
     * Next node with the same start offset, or -1 at the end of the list; addNode prepends, so
     * each list runs from the newest node to the oldest.
     */
    public final int[] nextIndex;
    /**
     * MatchType ordinal of each node: FUZZY when any step on its path was fuzzy, otherwise NORMAL.
     */
    public final int[] kinds;
    /**
     * Summed incompletePenaltyDelta of the path, lowered by 1 more when the path is fuzzy;
     * whole-input completion nodes use 0.0 or -0.75 instead.
     */
    public final float[] scores;
    /**
     * Id of the last syllable on the node's path; for whole-input completions, the completion id.
     */
    public final int[] wordIds;
    /**
     * Path syllables joined with apostrophes; an id with no syllable text contributes an empty
     * piece between separators.
     */
    public final String[] words;
    /**
     * Indices array returned by the CandidateScorer for the node's path; every call site here
     * stores a non-empty array.
     */
    public final int[][] tokenIds;
    /**
     * Number of used slots in the node arrays; setText resets it to 0.
     */
    public int nodeCount;
    /** 当前输入的稀有字统计（用于动态排序阈值）。 */
    public int rareCharCount;
    /** 当前输入长度（例如 "yiwu" 长度为 4）。 */
    public int inputLength;

    /**
     * headIndex holds 512 start offsets and every reset writes slots 0 through inputLength, so
     * input length must stay below 512. Both link arrays start at -1, the empty-list marker.
     */
    public SegmentLattice() {
        int[] iArr = new int[512];
        for (int i = 0; i < 512; i++) {
            iArr[i] = -1;
        }
        this.headIndex = iArr;
        int[] iArr2 = new int[MAX_NODES];
        for (int i = 0; i < MAX_NODES; i++) {
            iArr2[i] = -1;
        }
        this.nextIndex = iArr2;
        this.endOffsets = new int[MAX_NODES];
        this.wordIds = new int[MAX_NODES];
        this.words = new String[MAX_NODES];
        this.kinds = new int[MAX_NODES];
        this.scores = new float[MAX_NODES];
        this.tokenIds = new int[MAX_NODES][];
        // Initial capacity only; the cache grows with the number of distinct paths scored for one
        // input.
        this.resultCache = new HashMap(256);
    }

    /** 按已切分的音节 ID 序列递归构建节点。 */
    public static final void findSegmentsById(ArrayList arrayList, List list, SegmentLattice segmentLattice, ArrayList arrayList2, ConfigManager configManager, CandidateScorer candidateScorer, int[] iArr, int i, int i2, boolean z, float f) {
        // Stops once the path holds MAX_DEPTH ids or no segment is left. Nodes start at segment
        // i2's offset and end after segment i. For example, segments xi and an have offsets [0, 2,
        // 4], so a chain from i2 = 0 gives a node 0..2 for xi and, after recursion, a node 0..4
        // for xi'an.
        if (arrayList.size() >= MAX_DEPTH || i >= list.size()) {
            return;
        }
        // Candidates are ranked against the current path, so the same segment id can yield
        // different matches depending on the syllables before it.
        List candidates = segmentLattice.getCandidates(((Number) arrayList2.get(i)).intValue(), arrayList, configManager, candidateScorer);
        int i3 = iArr[i2];
        int i4 = iArr[i + 1];
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            CandidateMatch candidateMatch = (CandidateMatch) it.next();
            StepCandidate stepCandidate = candidateMatch.candidate;
            arrayList.add(Integer.valueOf(stepCandidate.py));
            // Fuzziness is sticky: once one step is fuzzy, every longer node from this chain is
            // marked FUZZY.
            boolean z2 = z || stepCandidate.fuzzy;
            float f2 = f + stepCandidate.incompletePenaltyDelta;
            int[] iArr2 = candidateMatch.positions;
            // A node is emitted only when the scorer returned indices for this exact path; a match
            // that is only expandable still drives recursion but adds no node.
            if (iArr2 != null && iArr2.length != 0) {
                StringBuilder sb = new StringBuilder();
                int size = arrayList.size();
                for (int i5 = 0; i5 < size; i5++) {
                    if (i5 > 0) {
                        sb.append("'");
                    }
                    Map map = ConstantHolder.dictionary;
                    Object obj = arrayList.get(i5);
                    int intValue = ((Number) obj).intValue();
                    String syllable = ArrayConverter.toSyllable(intValue);
                    sb.append(syllable == null ? "" : syllable);
                }
                // Fuzzy paths lose 1 in the stored score, but the recursion carries the unreduced
                // f2 forward.
                segmentLattice.addNode(i3, i4, stepCandidate.py, sb.toString(), z2 ? MatchType.FUZZY : MatchType.NORMAL, z2 ? f2 - 1.0f : f2, iArr2);
            }
            // Penalties add up along the path. Four special steps at -1.25 reach -5.0, which still
            // produces a node but stops further recursion; three reach -3.75 and continue.
            if (candidateMatch.expandable && f2 > -5.0f) {
                findSegmentsById(arrayList, list, segmentLattice, arrayList2, configManager, candidateScorer, iArr, i + 1, i2, z2, f2);
            }
            // Pops this candidate so the shared path is back in the caller's state before the next
            // candidate is pushed.
            arrayList.remove(arrayList.size() - 1);
        }
    }

    /** 从位置 i 起递归匹配音节并添加节点。 */
    public static final void findSegments(SegmentLattice segmentLattice, String str, boolean z, ArrayList arrayList, ConfigManager configManager, CandidateScorer candidateScorer, int i, int i2, int i3, boolean z2, float f) {
        // i is the current character offset, i2 the number of syllables already on the path, i3
        // the fixed start offset of every node this chain produces, and z whether the input failed
        // canSegment.
        if (i2 >= MAX_DEPTH || i >= segmentLattice.inputLength) {
            return;
        }
        for (int i4 = 1; i4 <= MAX_LEN; i4++) {
            int i5 = i + i4;
            // Every longer length would also overrun the input, so the method returns instead of
            // trying them.
            if (i5 > segmentLattice.inputLength) {
                return;
            }
            String substring = str.substring(i, i5);
            Map map = ConstantHolder.dictionary;
            Integer lookupId = ArrayConverter.lookupId(substring);
            MatchType matchType = MatchType.FUZZY;
            if (lookupId != null) {
                Set set = ConstantHolder.frequent;
                // Ids in the frequent set are tried only when z is set, and then only if no longer
                // non-frequent syllable starts at i. For example, if the length-1 id is frequent
                // but the 3 characters from i form an ordinary syllable, the length-1 id is
                // skipped.
                if (!set.contains(lookupId) || z) {
                    if (!set.contains(lookupId) || allPrefixesRare(str, i, i4)) {
                        List candidates = segmentLattice.getCandidates(lookupId, arrayList, configManager, candidateScorer);
                        Iterator it = candidates.iterator();
                        while (it.hasNext()) {
                            CandidateMatch candidateMatch = (CandidateMatch) it.next();
                            StepCandidate stepCandidate = candidateMatch.candidate;
                            arrayList.add(Integer.valueOf(stepCandidate.py));
                            boolean z3 = z2 || stepCandidate.fuzzy;
                            float f3 = f + stepCandidate.incompletePenaltyDelta;
                            int[] iArr = candidateMatch.positions;
                            if (iArr != null && iArr.length != 0) {
                                StringBuilder sb = new StringBuilder();
                                int size = arrayList.size();
                                for (int i6 = 0; i6 < size; i6++) {
                                    if (i6 > 0) {
                                        sb.append("'");
                                    }
                                    Map map2 = ConstantHolder.dictionary;
                                    Object obj = arrayList.get(i6);
                                    int intValue = ((Number) obj).intValue();
                                    String syllable = ArrayConverter.toSyllable(intValue);
                                    sb.append(syllable == null ? "" : syllable);
                                }
                                // matchType is FUZZY here, so the node is FUZZY exactly when z3
                                // holds.
                                segmentLattice.addNode(i3, i5, stepCandidate.py, sb.toString(), z3 ? matchType : MatchType.NORMAL, z3 ? f3 - 1.0f : f3, iArr);
                            }
                            // Recursion continues from the end of this syllable with depth i2 + 1
                            // but the same start i3, so one top-level call produces nodes from i3
                            // to every end it can reach.
                            if (candidateMatch.expandable && f3 > -5.0f) {
                                findSegments(segmentLattice, str, z, arrayList, configManager, candidateScorer, i5, i2 + 1, i3, z3, f3);
                            }
                            arrayList.remove(arrayList.size() - 1);
                        }
                    }
                }
            } else if (configManager != null) {
                List lookupFuzzy = ArrayConverter.lookupFuzzy(substring, configManager);
                if (!lookupFuzzy.isEmpty()) {
                    Iterator it3 = lookupFuzzy.iterator();
                    while (it3.hasNext()) {
                        int intValue2 = ((Number) it3.next()).intValue();
                        // Each fuzzy id becomes a fuzzy step with zero delta; the false flag means
                        // this ranked list is never truncated.
                        List rankCandidates = segmentLattice.rankCandidates(arrayList, ListUtil.listOf(new StepCandidate(intValue2, true, 0.0f)), candidateScorer, false, configManager);
                        Iterator it4 = rankCandidates.iterator();
                        while (it4.hasNext()) {
                            CandidateMatch candidateMatch4 = (CandidateMatch) it4.next();
                            arrayList.add(Integer.valueOf(candidateMatch4.candidate.py));
                            int[] iArr2 = candidateMatch4.positions;
                            if (iArr2 != null && iArr2.length != 0) {
                                StringBuilder sb2 = new StringBuilder();
                                int size2 = arrayList.size();
                                for (int i7 = 0; i7 < size2; i7++) {
                                    if (i7 > 0) {
                                        sb2.append("'");
                                    }
                                    Map map3 = ConstantHolder.dictionary;
                                    Object obj2 = arrayList.get(i7);
                                    int intValue3 = ((Number) obj2).intValue();
                                    String syllable2 = ArrayConverter.toSyllable(intValue3);
                                    if (syllable2 == null) {
                                        syllable2 = "";
                                    }
                                    sb2.append(syllable2);
                                }
                                // Nodes from this branch are always FUZZY and score f - 1. The
                                // recursion keeps f unchanged and passes true as the fuzzy flag.
                                segmentLattice.addNode(i3, i5, candidateMatch4.candidate.py, sb2.toString(), matchType, f + (-1.0f), iArr2);
                            }
                            if (candidateMatch4.expandable && f > -5.0f) {
                                findSegments(segmentLattice, str, z, arrayList, configManager, candidateScorer, i5, i2 + 1, i3, true, f);
                            }
                            arrayList.remove(arrayList.size() - 1);
                        }
                    }
                }
            }
        }
    }

    /** 同一 id 只保留较优的候选（分数更高，分数相同时优先非模糊）。 */
    public static final void putBestCandidate(LinkedHashMap linkedHashMap, SegmentLattice segmentLattice, int i, boolean z, float f) {
        // Replacement rule, traced. An existing (fuzzy, 0.0) entry and a new (non-fuzzy, 0.0) one
        // tie on score, so the non-fuzzy one wins. An existing (non-fuzzy, -1.25) entry against a
        // new (fuzzy, -1.6) one is kept. Replacing a present key keeps its original place in the
        // LinkedHashMap, so candidate order follows first insertion.
        StepCandidate stepCandidate = new StepCandidate(i, z, f);
        StepCandidate stepCandidate2 = (StepCandidate) linkedHashMap.get(i);
        if (stepCandidate2 != null) {
            boolean z2 = false;
            if (f == stepCandidate2.incompletePenaltyDelta) {
                if (z != stepCandidate2.fuzzy) {
                    z2 = !z;
                }
            } else if (f > stepCandidate2.incompletePenaltyDelta) {
                z2 = true;
            }
            if (!z2) {
                return;
            }
        }
        linkedHashMap.put(Integer.valueOf(i), stepCandidate);
    }

    /**
     * 判断字符串能否完整切分为音节（frequent 集合中的音节不参与切分，
     * 但可通过模糊匹配补上）。
     */
    public static boolean canSegment(String str, ConfigManager configManager) {
        // Empty input counts as not segmentable.
        if (str.length() == 0) {
            return false;
        }
        // Reachability table: entry k is true when the first k characters can be covered. Only
        // reachable offsets are extended, by up to MAX_LEN characters.
        boolean[] zArr = new boolean[str.length() + 1];
        zArr[0] = true;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (zArr[i]) {
                int min = Math.min(MAX_LEN, str.length() - i);
                if (1 <= min) {
                    int i2 = 1;
                    while (true) {
                        int i3 = i + i2;
                        String substring = str.substring(i, i3);
                        Map map = ConstantHolder.dictionary;
                        Integer lookupId = ArrayConverter.lookupId(substring);
                        if (lookupId != null) {
                            // Frequent ids never extend reachability here, unlike the relaxed
                            // table in parseInput.
                            if (!ConstantHolder.frequent.contains(lookupId)) {
                                zArr[i3] = true;
                            }
                        } else if (configManager == null ? false : !ArrayConverter.lookupFuzzy(substring, configManager).isEmpty()) {
                            zArr[i3] = true;
                        }
                        if (i2 == min) {
                            break;
                        }
                        i2++;
                    }
                }
            }
        }
        // True only when some chain of steps ends exactly at the end of the string.
        return zArr[str.length()];
    }

    /** 候选综合打分（匹配位置、模糊惩罚、展开性等）。 */
    public static float scoreCandidate(CandidateMatch candidateMatch) {
        // Worked example: 3 matched indices, expandable, not fuzzy and delta 0 give 6 + min(2.5,
        // 0.5) + 4 = 10.5. The index bonus caps at 8.5 once there are 15 or more indices.
        int[] iArr = candidateMatch.positions;
        int length = iArr != null ? iArr.length : 0;
        float f2 = 0.0f;
        if (length != 0) {
            f2 = Math.min(2.5f, length / 6.0f) + 6.0f;
        }
        float f3 = candidateMatch.expandable ? 4.0f : 0.0f;
        StepCandidate stepCandidate = candidateMatch.candidate;
        // Fuzziness costs only 0.2 here, much less than the 1 taken off stored fuzzy node scores.
        float f4 = stepCandidate.fuzzy ? 0.2f : 0.0f;
        return stepCandidate.incompletePenaltyDelta + f2 + f3 - f4;
    }

    /** 检查从 i 开始、长度大于 i2 的子串中是否都不是普通（非 frequent）音节。 */
    public static boolean allPrefixesRare(String str, int i, int i2) {
        // Checks only lengths longer than i2, capped at MAX_LEN and at the remaining characters;
        // with i2 = 1 it tests lengths 2 through 6. Returns false as soon as one of them is a
        // non-frequent id, and true when none is, including when no longer length fits.
        int min = Math.min(MAX_LEN, str.length() - i);
        for (int i3 = i2 + 1; i3 <= min; i3++) {
            Map map = ConstantHolder.dictionary;
            Integer lookupId = ArrayConverter.lookupId(str.substring(i, i + i3));
            if (lookupId != null && !ConstantHolder.frequent.contains(lookupId)) {
                return false;
            }
        }
        return true;
    }

    /** 添加节点并挂到起点 i 的链表头；节点数已满时忽略。 */
    public final void addNode(int i, int i2, int i3, String str, MatchType matchType, float f, int[] iArr) {
        // Start offset i indexes headIndex directly, so it must lie within headIndex's 512 slots.
        int i4 = this.nodeCount;
        if (i4 >= MAX_NODES) {
            return;
        }
        this.nodeCount = i4 + 1;
        this.endOffsets[i4] = i2;
        this.wordIds[i4] = i3;
        this.words[i4] = str;
        this.kinds[i4] = matchType.ordinal();
        this.scores[i4] = f;
        this.tokenIds[i4] = iArr;
        // Prepending takes constant time and leaves each start offset's list in reverse insertion
        // order.
        int i5 = this.headIndex[i];
        this.nextIndex[i4] = i5;
        this.headIndex[i] = i4;
    }

    /** 用评分器为给定音节序列添加一个覆盖整段输入的节点。 */
    public final boolean tryAddWord(ArrayList arrayList, int i, float f, CandidateScorer candidateScorer) {
        // Needs a non-null scorer. The path is scored directly, without resultCache, and no node
        // is added unless the scorer returns indices.
        int[] iArr = candidateScorer.lookup(arrayList).indices;
        if (iArr == null || iArr.length == 0) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (i2 > 0) {
                sb.append('\'');
            }
            Map map = ConstantHolder.dictionary;
            String syllable = ArrayConverter.toSyllable(((Number) arrayList.get(i2)).intValue());
            if (syllable == null) {
                syllable = "";
            }
            sb.append(syllable);
        }
        // The node always spans offset 0 to inputLength with NORMAL kind, so it stands for the
        // whole input however its path was formed.
        addNode(0, this.inputLength, i, sb.toString(), MatchType.NORMAL, f, iArr);
        return true;
    }

    /**
     * 解析输入为词图节点：
     *   - 分段输入（包含分隔符）走 ID 拼接路径；
     *   - 普通输入走音节递归拼接路径；
     *   - 连续字符串路径在 canSegment == false 时走前缀搜索补救。
     */
    public final void parseInput(String str, ConfigManager configManager, CandidateScorer candidateScorer) {
        // i is reused as the reset counter when this call falls back to the separator-free parse.
        int i = 0;
        // Apostrophe input is handled segment by segment; every segment must map to a known id, or
        // the whole input is parsed again without separators.
        if (StringUtils2.containsText(str, "'", false)) {
            Rule[] ruleArr = SplitCache.cache;
            List split = SplitCache.split(str);
            ArrayList arrayList = new ArrayList();
            Iterator it = split.iterator();
            while (it.hasNext()) {
                String str3 = (String) it.next();
                Map map = ConstantHolder.dictionary;
                Integer lookupId = ArrayConverter.lookupId(str3);
                if (lookupId == null) {
                    // 有无法识别的分段：去掉分隔符后按连续输入重新解析
                    int length = str.replace("'", "").length();
                    // Offsets for the second parse are in the separator-free string, so
                    // inputLength shrinks and headIndex is reset up to the new length first.
                    this.inputLength = length;
                    if (length >= 0) {
                        while (true) {
                            this.headIndex[i] = -1;
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    // The stripped string has no apostrophe, so this recursion always takes the
                    // continuous path below.
                    parseInput(str.replace("'", ""), configManager, candidateScorer);
                    return;
                }
                arrayList.add(lookupId);
            }
            // Offsets are prefix sums of segment lengths: segments xi and an give [0, 2, 4].
            // Apostrophes take no positions, so inputLength becomes 4 rather than 5.
            int size = split.size();
            int i2 = size + 1;
            int[] iArr = new int[i2];
            iArr[0] = 0;
            int size2 = split.size();
            for (int i3 = 0; i3 < size2; i3++) {
                int i4 = i3 + 1;
                iArr[i4] = ((String) split.get(i3)).length() + iArr[i3];
            }
            if (i2 == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            int i5 = iArr[size];
            this.inputLength = i5;
            if (i5 >= 0) {
                int i6 = 0;
                while (true) {
                    this.headIndex[i6] = -1;
                    if (i6 == i5) {
                        break;
                    } else {
                        i6++;
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList();
            int size3 = split.size();
            // Each segment index starts its own chain with an empty path, producing nodes that
            // begin at that segment's offset.
            for (int i7 = 0; i7 < size3; i7++) {
                arrayList2.clear();
                findSegmentsById(arrayList2, split, this, arrayList, configManager, candidateScorer, iArr, i7, i7, false, 0.0f);
            }
            return;
        }
        ArrayList arrayList3 = new ArrayList();
        // z records that the plain table failed; it unlocks frequent ids in findSegments and in
        // the relaxed table below.
        boolean canSegment = canSegment(str, configManager);
        boolean z = !canSegment;
        if (!canSegment) {
            // Greedy scan for rareCharCount: at each offset, take the longest non-frequent
            // syllable and skip over it. If none exists, count the offset when its single
            // character is a frequent id and move on by one character.
            int i9 = 0;
            for (int i10 = 0; i10 < str.length(); i10++) {
                int min = Math.min(MAX_LEN, str.length() - i10);
                while (true) {
                    if (min <= 0) {
                        min = 0;
                        break;
                    }
                    String substring = str.substring(i10, i10 + min);
                    Map map2 = ConstantHolder.dictionary;
                    Integer lookupId2 = ArrayConverter.lookupId(substring);
                    if (lookupId2 != null && !ConstantHolder.frequent.contains(lookupId2)) {
                        break;
                    } else {
                        min--;
                    }
                }
                if (min > 0) {
                    // Skips min - 1 characters; the loop's own increment adds the last one.
                    i10 += min - 1;
                } else {
                    String substring2 = str.substring(i10, i10 + 1);
                    Map map3 = ConstantHolder.dictionary;
                    Integer lookupId3 = ArrayConverter.lookupId(substring2);
                    if (lookupId3 != null && ConstantHolder.frequent.contains(lookupId3)) {
                        i9++;
                    }
                }
            }
            this.rareCharCount = i9;
        }
        // Same table as canSegment, except that when segmentation failed, a frequent id also
        // counts if no longer non-frequent syllable starts at that offset.
        boolean[] zArr = new boolean[str.length() + 1];
        zArr[0] = true;
        int length2 = str.length();
        for (int i11 = 0; i11 < length2; i11++) {
            if (zArr[i11]) {
                int min2 = Math.min(MAX_LEN, str.length() - i11);
                if (1 <= min2) {
                    int i12 = 1;
                    while (true) {
                        int i13 = i11 + i12;
                        String substring3 = str.substring(i11, i13);
                        Map map4 = ConstantHolder.dictionary;
                        Integer lookupId4 = ArrayConverter.lookupId(substring3);
                        if (lookupId4 != null) {
                            if (!ConstantHolder.frequent.contains(lookupId4) || (!canSegment && allPrefixesRare(str, i11, i12))) {
                                zArr[i13] = true;
                            }
                        } else if (configManager != null && !ArrayConverter.lookupFuzzy(substring3, configManager).isEmpty()) {
                            zArr[i13] = true;
                        }
                        if (i12 == min2) {
                            break;
                        } else {
                            i12++;
                        }
                    }
                }
            }
        }
        int i14 = this.inputLength;
        // Searches start only from offsets the relaxed table marks reachable, each with an empty
        // path and depth 0.
        for (int i15 = 0; i15 < i14; i15++) {
            if (zArr[i15]) {
                arrayList3.clear();
                findSegments(this, str, z, arrayList3, configManager, candidateScorer, i15, 0, i15, false, 0.0f);
            }
        }
        List list = EmptyList.INSTANCE;
        // 末尾 1~2 个字符是 frequent 音节时，用其对应规则补全整句
        if (candidateScorer != null && str.length() != 0 && !canSegment(str, configManager)) {
            for (int i16 = 1; i16 < 3; i16++) {
                if (str.length() > i16) {
                    String substring4 = str.substring(str.length() - i16);
                    Map map5 = ConstantHolder.dictionary;
                    Integer lookupId5 = ArrayConverter.lookupId(substring4);
                    if (lookupId5 != null) {
                        Set set = ConstantHolder.frequent;
                        if (set.contains(lookupId5)) {
                            String substring5 = str.substring(0, str.length() - i16);
                            if (substring5.length() != 0) {
                                // A null from lookupPrefixIds means the prefix cannot be turned
                                // into ids, so this suffix length adds nothing.
                                List prefixIds = ArrayConverter.lookupPrefixIds(substring5);
                                if (prefixIds != null) {
                                    List list2 = list;
                                    if (set.contains(lookupId5)) {
                                        // The rule list stored for the frequent suffix id supplies
                                        // completion ids; a missing entry behaves like an empty
                                        // list.
                                        list2 = (List) ((Map) ConstantHolder.ruleMap.getValue()).get(lookupId5);
                                        if (list2 == null) {
                                            list2 = list;
                                        }
                                    }
                                    if (!list2.isEmpty()) {
                                        Iterator it2 = list2.iterator();
                                        int i17 = 0;
                                        while (it2.hasNext()) {
                                            int intValue = ((Number) it2.next()).intValue();
                                            ArrayList copyWith = ListCopier.copyWith(prefixIds, intValue);
                                            // Each completion path is the prefix ids plus one rule
                                            // id, and paths longer than MAX_DEPTH are skipped. The
                                            // loop breaks at the first suffix length that adds a
                                            // node, so success at length 1 means length 2 is never
                                            // tried.
                                            if (copyWith.size() <= MAX_DEPTH && tryAddWord(copyWith, intValue, 0.0f, candidateScorer)) {
                                                i17 = 1;
                                            }
                                        }
                                        if (i17 != 0) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 末尾是未完成的音节时，用以其开头的完整音节补全
        if (candidateScorer != null && str.length() >= 2) {
            // Tries suffixes from the longest, up to MAX_LEN, down to 2 characters. A suffix
            // qualifies when it is non-empty, not skippable, and has no id or only a frequent one.
            for (int i18 = Math.min(MAX_LEN, str.length()); 1 < i18; i18--) {
                String substring6 = str.substring(str.length() - i18);
                Map map7 = ConstantHolder.dictionary;
                List list3;
                if (substring6.length() != 0 && !ArrayConverter.isSkippable(substring6)) {
                    Integer lookupId6 = ArrayConverter.lookupId(substring6);
                    if (lookupId6 == null || ConstantHolder.frequent.contains(lookupId6)) {
                        ArrayList arrayList4 = new ArrayList(8);
                        for (Map.Entry next2 : (Set<Map.Entry>) ConstantHolder.prefixEntries.entrySet()) {
                            String str4 = (String) next2.getKey();
                            int intValue2 = ((Number) next2.getValue()).intValue();
                            // Completion candidates are strictly longer syllables that start with
                            // the suffix, excluding special ids.
                            if (str4.length() > substring6.length() && str4.startsWith(substring6) && !ArrayConverter.isSpecial(intValue2)) {
                                Integer valueOf = Integer.valueOf(intValue2);
                                arrayList4.add(new NameValuePair(str4, valueOf));
                            }
                        }
                        if (!arrayList4.isEmpty()) {
                            // After sorting, the second value of each pair is taken and the
                            // sequence is cut to at most 12 ids.
                            SortComparator sortComparator = new SortComparator(28);
                            Sorter.sort(arrayList4, new ComparatorAdapter(5, sortComparator));
                            SyllableIterator syllableIterator = new SyllableIterator(1, arrayList4);
                            Function1<Object, Object> sideloadTaskRouter = it -> ((NameValuePair) it).second;
                            SequenceFilter sequenceFilter = new SequenceFilter(syllableIterator, sideloadTaskRouter);
                            Function1<Object, Object> sideloadTaskRouter2 = it -> it;
                            list3 = Sequences.toList(Sequences.take(new SequenceMapper(sequenceFilter, sideloadTaskRouter2, 0), 12));
                        } else {
                            list3 = list;
                        }
                    } else {
                        list3 = list;
                    }
                } else {
                    list3 = list;
                }
                if (!list3.isEmpty()) {
                    String substring7 = str.substring(0, str.length() - i18);
                    List prefixIds2;
                    // An empty prefix makes the completion path just the single candidate id.
                    if (substring7.length() == 0) {
                        prefixIds2 = list;
                    } else {
                        Map map8 = ConstantHolder.dictionary;
                        prefixIds2 = ArrayConverter.lookupPrefixIds(substring7);
                        if (prefixIds2 == null) {
                            // A prefix that cannot be turned into ids moves on to the next shorter
                            // suffix.
                            continue;
                        }
                    }
                    int i20 = 0;
                    Iterator it4 = list3.iterator();
                    while (it4.hasNext()) {
                        int intValue3 = ((Number) it4.next()).intValue();
                        if (prefixIds2.size() + 1 <= MAX_DEPTH) {
                            ArrayList arrayList5 = new ArrayList(prefixIds2.size() + 1);
                            arrayList5.addAll(prefixIds2);
                            arrayList5.add(Integer.valueOf(intValue3));
                            // Completions from this branch score -0.75, below the 0.0 used for
                            // rule-based completions.
                            if (tryAddWord(arrayList5, intValue3, -0.75f, candidateScorer)) {
                                i20 = 1;
                            }
                        }
                    }
                    if (i20 != 0) {
                        // The first, and therefore longest, suffix that adds any node ends
                        // parsing.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Collects alternatives for id i in a LinkedHashMap keyed by id, then scores them against the
     * path through rankCandidates. A special id gets its own step at -1.25, the two-letter initial
     * for c, s or z at -1.35, and frequent fuzzy ids at -1.6. Other ids get themselves at 0.0,
     * plus their correction ids, fuzzy ids and those fuzzy ids' corrections at 0.0, marked fuzzy.
     * Only lists for special ids can be capped, because isSpecial is passed as the truncate flag.
     */
    public final List getCandidates(int i, ArrayList arrayList, ConfigManager configManager, CandidateScorer candidateScorer) {
        Map map = ConstantHolder.dictionary;
        boolean isSpecial = ArrayConverter.isSpecial(i);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        boolean isSpecial2 = ArrayConverter.isSpecial(i);
        List list;
        if (isSpecial2) {
            // Set here and cleared by setText, so it reports whether a special id was expanded for
            // the current input.
            hasSingleCharMatch = true;
            putBestCandidate(linkedHashMap, this, i, false, -1.25f);
            ArrayList arrayList3 = new ArrayList(2);
            arrayList3.add(Integer.valueOf(i));
            String syllable = ArrayConverter.toSyllable(i);
            if (syllable != null) {
                // For a one-character string, hashCode equals the character code, so 99, 115 and
                // 122 select c, s and z before the equals check.
                int hashCode = syllable.hashCode();
                if (hashCode != 99) {
                    if (hashCode != 115) {
                        if (hashCode == 122 && syllable.equals("z")) {
                            Number lookupId = ArrayConverter.lookupId("zh");
                            if (lookupId != null) {
                                arrayList3.add(Integer.valueOf(lookupId.intValue()));
                            }
                        }
                    } else if (syllable.equals("s")) {
                        Number lookupId2 = ArrayConverter.lookupId("sh");
                        if (lookupId2 != null) {
                            arrayList3.add(Integer.valueOf(lookupId2.intValue()));
                        }
                    }
                } else if (syllable.equals("c")) {
                    Number lookupId3 = ArrayConverter.lookupId("ch");
                    if (lookupId3 != null) {
                        arrayList3.add(Integer.valueOf(lookupId3.intValue()));
                    }
                }
            }
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                if (intValue != i) {
                    putBestCandidate(linkedHashMap, this, intValue, false, -1.35f);
                }
            }
            if (configManager != null) {
                Map map2 = ConstantHolder.dictionary;
                for (Integer num : ArrayConverter.getFuzzyIds(i, configManager)) {
                    // For special ids, only fuzzy ids in the frequent set are added.
                    if (ConstantHolder.frequent.contains(num)) {
                        putBestCandidate(linkedHashMap, this, num.intValue(), true, -1.6f);
                    }
                }
            }
            Collection values = linkedHashMap.values();
            list = ListCopier.copyOf(values);
        } else {
            putBestCandidate(linkedHashMap, this, i, false, 0.0f);
            if (configManager != null) {
                for (Integer num2 : ArrayConverter.getCorrectionIds(i, configManager)) {
                    putBestCandidate(linkedHashMap, this, num2.intValue(), true, 0.0f);
                }
                Map map3 = ConstantHolder.dictionary;
                for (Integer num3 : ArrayConverter.getFuzzyIds(i, configManager)) {
                    putBestCandidate(linkedHashMap, this, num3.intValue(), true, 0.0f);
                    Map map4 = ConstantHolder.dictionary;
                    for (Integer num4 : ArrayConverter.getCorrectionIds(num3.intValue(), configManager)) {
                        putBestCandidate(linkedHashMap, this, num4.intValue(), true, 0.0f);
                    }
                }
            }
            Collection values2 = linkedHashMap.values();
            list = ListCopier.copyOf(values2);
        }
        return rankCandidates(arrayList, list, candidateScorer, isSpecial, configManager);
    }

    /**
     * Walks a grid of alternative ids: numArr[i2] lists the ids for position i2, and each chosen
     * id extends the shared path. Nodes start at i and end at i2 + 1, so offsets count positions
     * rather than characters. Unlike the two string searches, recursion here has no penalty
     * cutoff; it stops only at MAX_DEPTH ids, an empty position or the end of the grid.
     */
    public final void expandCandidates(Integer[][] numArr, int i, int i2, ArrayList arrayList, ConfigManager configManager, CandidateScorer candidateScorer, boolean z, float f) {
        if (arrayList.size() >= MAX_DEPTH || i2 >= numArr.length) {
            return;
        }
        Integer[] numArr2 = numArr[i2];
        if (numArr2.length == 0) {
            return;
        }
        for (Integer num : numArr2) {
            int intValue = num.intValue();
            for (CandidateMatch candidateMatch : (List<CandidateMatch>) getCandidates(intValue, arrayList, configManager, candidateScorer)) {
                StepCandidate stepCandidate = candidateMatch.candidate;
                arrayList.add(Integer.valueOf(stepCandidate.py));
                boolean z2 = z || stepCandidate.fuzzy;
                float f2 = f + stepCandidate.incompletePenaltyDelta;
                int[] iArr = candidateMatch.positions;
                if (iArr != null && iArr.length != 0) {
                    StringBuilder sb = new StringBuilder();
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        if (i3 > 0) {
                            sb.append("'");
                        }
                        Map map = ConstantHolder.dictionary;
                        Object obj = arrayList.get(i3);
                        int intValue2 = ((Number) obj).intValue();
                        String syllable = ArrayConverter.toSyllable(intValue2);
                        if (syllable == null) {
                            syllable = "";
                        }
                        sb.append(syllable);
                    }
                    addNode(i, i2 + 1, stepCandidate.py, sb.toString(), z2 ? MatchType.FUZZY : MatchType.NORMAL, z2 ? f2 + (-1.0f) : f2, iArr);
                }
                if (candidateMatch.expandable) {
                    expandCandidates(numArr, i, i2 + 1, arrayList, configManager, candidateScorer, z2, f2);
                }
                arrayList.remove(arrayList.size() - 1);
            }
        }
    }

    /**
     * 设置输入并构建词图；可选 ConfigManager 用于模糊匹配与候选打分。
     */
    public final void setText(String inputText, ConfigManager configManager, CandidateScorer candidateScorer) {
        // Per-input state is reset before parsing; headIndex slots 0 through inputLength are
        // emptied, so a 4-character input resets slots 0..4.
        this.inputLength = inputText.length();
        this.nodeCount = 0;
        this.hasSingleCharMatch = false;
        this.resultCache.clear();
        this.rareCharCount = 0;
        int i = this.inputLength;
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                this.headIndex[i2] = -1;
                if (i2 == i) {
                    break;
                } else {
                    i2++;
                }
            }
        }
        parseInput(inputText, configManager, candidateScorer);
    }

    /** 对候选评分过滤，并按性能模式与稀有字数量限制返回数量。 */
    public final List rankCandidates(ArrayList arrayList, List list, CandidateScorer candidateScorer, boolean z, ConfigManager configManager) {
        // Without a scorer, every candidate is kept with null positions and is not expandable, so
        // the searches add no node for it and never recurse from it.
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        if (candidateScorer == null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtil.capacityFor(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList2.add(new CandidateMatch((StepCandidate) it.next(), null, false));
            }
            return arrayList2;
        }
        ArrayList arrayList3 = new ArrayList(list.size());
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            StepCandidate stepCandidate = (StepCandidate) it2.next();
            arrayList.add(Integer.valueOf(stepCandidate.py));
            // The key is a copy taken after pushing the candidate; the shared path is popped right
            // after, and an uncopied key would change with it.
            ArrayList valueOf = new ArrayList(arrayList);
            HashMap hashMap = this.resultCache;
            SearchResult scoreResult = (SearchResult) hashMap.get(valueOf);
            if (scoreResult == null) {
                scoreResult = candidateScorer.lookup(arrayList);
                hashMap.put(valueOf, scoreResult);
            }
            boolean z2 = scoreResult.prefixMatch;
            arrayList.remove(arrayList.size() - 1);
            int[] iArr = scoreResult.indices;
            // A candidate survives when the scorer found indices, so it can become a node, or
            // reported a prefix match, so it becomes expandable.
            if (iArr != null && iArr.length != 0 || z2) {
                arrayList3.add(new CandidateMatch(stepCandidate, iArr, z2));
            }
        }
        PerformanceMode performanceMode;
        // A missing ConfigManager or performance mode counts as STANDARD.
        if (configManager == null || (performanceMode = configManager.getPerformanceMode()) == null) {
            performanceMode = PerformanceMode.STANDARD;
        }
        int ordinal = performanceMode.ordinal();
        int i4;
        // Mode ordinal 0 allows 8 candidates and ordinals 1 and 2 allow 5; any other ordinal goes
        // to throwUnknownType.
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                MultiKeyManager.throwUnknownType();
                return null;
            }
            i4 = 5;
        } else {
            i4 = 8;
        }
        // rareCharCount narrows the cap: 6 or more gives 4, 4 or 5 gives 5, exactly 3 gives 6, and
        // below 3 keeps the mode cap. For example, ordinal 0 with a count of 3 yields min(8, 6) =
        // 6, and ordinal 1 with a count of 3 yields 5.
        int i3 = 5;
        int i5 = this.rareCharCount;
        if (i5 >= 6) {
            i3 = 4;
        } else if (i5 < 4) {
            i3 = i5 >= 3 ? 6 : i4;
        }
        int min = Math.min(i4, i3);
        // Only truncating calls, made for special ids, are sorted; other lists keep their input
        // order and full length.
        if (!z || arrayList3.size() <= min) {
            return arrayList3;
        }
        SortComparator sortComparator = new SortComparator(this);
        // Sorting a copy leaves arrayList3 untouched; only the first min entries of the sorted
        // order are returned.
        return ListCopier.takeFirst(ListCopier.sortedCopy(arrayList3, new ComparatorAdapter(4, sortComparator)), min);
    }
}
