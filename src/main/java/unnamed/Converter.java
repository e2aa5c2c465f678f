/*
 * Turns typed keys into lists of integer codes, using three code tables read from the config's
 * input plan and a fixed keypad map from digit keys to letters. segmentCandidates splits its input
 * with SplitCache and expands each part through buildSegments, which takes one-key or two-key
 * steps resolved by lookupCodes and combineCodes, and keeps the best 24 combined paths.
 * parseSegments reads letter text greedily in pairs instead, and getSegmentStrings and
 * joinSegments turn its result into display text. The tables are built once in the constructor and
 * only read afterwards.
 */
package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class Converter {
    /**
     * Supplies the input plan at construction and the getQuanPin check in segmentCandidates, and
     * is passed to the expansion helpers in combineCodes.
     */
    public final ConfigManager config;
    /**
     * Tables from the plan's Special, Sheng and Yun sections, keyed by spelling. Each stored array
     * is non-empty, and [0] marks a spelling none of whose codes resolved. All three stay empty
     * unless Version is "2.0".
     */
    public final Map<String, Integer[]> specialCodes;
    public final Map<String, Integer[]> shengCodes;
    public final Map<String, Integer[]> yunCodes;
    public final CandidateScope provider;

    public Converter(ConfigManager configManager, CandidateScope candidateScope) {
        List valueAsList;
        NameValuePair nameValuePair;
        NameValuePair nameValuePair2;
        NameValuePair nameValuePair3;
        NameValuePair nameValuePair4;
        NameValuePair nameValuePair5;
        NameValuePair nameValuePair6;
        NameValuePair nameValuePair7;
        NameValuePair nameValuePair8;
        NameValuePair nameValuePair9;
        this.provider = candidateScope;
        this.config = configManager;
        // A Version that is missing or not a String counts as empty, which leaves all three tables
        // empty.
        Map<String, Object> inputPlanMap = configManager.getInputPlanMap();
        Object version = inputPlanMap.get("Version");
        String string = version instanceof String ? (String) version : null;
        boolean isVersion2 = (string == null ? "" : string).equals("2.0");
        Map emptyMap = MapsKt.emptyMap();
        if (isVersion2) {
            Object obj = inputPlanMap.get("Special");
            // A missing section gives an empty table; a present one is cast to Map and parsed by
            // parseCodeTable.
            this.specialCodes = obj != null ? parseCodeTable((Map) obj) : emptyMap;
            Object obj2 = inputPlanMap.get("Sheng");
            this.shengCodes = obj2 != null ? parseCodeTable((Map) obj2) : emptyMap;
            Object obj3 = inputPlanMap.get("Yun");
            this.yunCodes = obj3 != null ? parseCodeTable((Map) obj3) : emptyMap;
        } else {
            this.specialCodes = emptyMap;
            this.shengCodes = emptyMap;
            this.yunCodes = emptyMap;
        }
        // The apostrophe key maps to one empty letter, which lookupCodes skips, so on its own it
        // gives no codes. Digits 2 to 9 carry the phone keypad letters.
        valueAsList = ListBuilders.single("");
        nameValuePair = new NameValuePair("'", valueAsList);
        nameValuePair2 = new NameValuePair("2", ListHelpers.listOf(new String[]{"a", "b", "c"}));
        nameValuePair3 = new NameValuePair("3", ListHelpers.listOf(new String[]{"d", "e", "f"}));
        nameValuePair4 = new NameValuePair("4", ListHelpers.listOf(new String[]{"g", "h", "i"}));
        nameValuePair5 = new NameValuePair("5", ListHelpers.listOf(new String[]{"j", "k", "l"}));
        nameValuePair6 = new NameValuePair("6", ListHelpers.listOf(new String[]{"m", "n", "o"}));
        nameValuePair7 = new NameValuePair("7", ListHelpers.listOf(new String[]{"p", "q", "r", "s"}));
        nameValuePair8 = new NameValuePair("8", ListHelpers.listOf(new String[]{"t", "u", "v"}));
        this.letterKeys = MapHelpers.mapOf(nameValuePair, nameValuePair2, nameValuePair3, nameValuePair4, nameValuePair5, nameValuePair6, nameValuePair7, nameValuePair8, new NameValuePair("9", ListHelpers.listOf(new String[]{"w", "x", "y", "z"})));
    }

    /**
     * Returns up to 24 code paths for input from startIndex onward, each a list with one Integer[]
     * per step; at the end of the input it returns one empty path. Results are cached by index, so
     * each input string needs a fresh buildCache or paths from another string would be reused.
     */
    public static final List buildSegments(String input, LinkedHashMap buildCache, Converter converter, int startIndex) {
        if (startIndex == input.length()) {
            return ListBuilders.single(EmptyList.INSTANCE);
        }
        if (buildCache.containsKey(startIndex)) {
            return (List) buildCache.get(startIndex);
        }
        ArrayList arrayList = new ArrayList();
        // A two-key step is tried first when two characters remain, then a one-key step; paths
        // from both are kept.
        int i = startIndex + 2;
        if (i <= input.length()) {
            Integer[] iArrLookupCodes = lookupCodes(converter, String.valueOf(input.charAt(startIndex)), String.valueOf(input.charAt(startIndex + 1)));
            if (iArrLookupCodes != null) {
                Iterator it = buildSegments(input, buildCache, converter, i).iterator();
                while (it.hasNext()) {
                    arrayList.add(CollectionHelpers.plus(ListBuilders.single(iArrLookupCodes), (List) it.next()));
                }
            }
        }
        Integer[] iArrLookupCodes2 = lookupCodes(converter, String.valueOf(input.charAt(startIndex)), "");
        if (iArrLookupCodes2 != null) {
            Iterator it2 = buildSegments(input, buildCache, converter, startIndex + 1).iterator();
            while (it2.hasNext()) {
                arrayList.add(CollectionHelpers.plus(ListBuilders.single(iArrLookupCodes2), (List) it2.next()));
            }
        }
        // Keys that give no codes at all are skipped.
        if (arrayList.isEmpty() && input.length() > startIndex) {
            // Example: for "'6" at index 0, both the pair ("'","6") and the single "'" give null,
            // so the paths from index 1 are copied and the apostrophe adds no step.
            Iterator it3 = buildSegments(input, buildCache, converter, startIndex + 1).iterator();
            while (it3.hasNext()) {
                arrayList.add(it3.next());
            }
        }
        // The list is sorted by CandidateComparator(7) and cut to 24 before caching, so every
        // caller reaching this index builds on the trimmed list.
        List listCoerceAtMost = CollectionHelpers.take(CollectionHelpers.sortedWith(arrayList, new CandidateComparator(7)), 24);
        buildCache.put(startIndex, listCoerceAtMost);
        return listCoerceAtMost;
    }

    // Codes for one key, or for two keys read as initial and final; null when there are none.
    public static final Integer[] lookupCodes(Converter converter, String first, String second) {
        // An unknown first key gives null; an empty or unknown second key falls through to the
        // single-key branch.
        Map specialCodes = converter.specialCodes;
        Map letterKeys = converter.letterKeys;
        List firstLetters = (List) letterKeys.get(first);
        List secondLetters;
        if (second.length() == 0) {
            secondLetters = null;
        } else {
            secondLetters = (List) letterKeys.get(second);
        }
        ArrayList codes = new ArrayList();
        // Pair mode: for each non-empty letter pair, the Special codes of the joined spelling come
        // first, then the combineCodes result.
        if (firstLetters != null && secondLetters != null) {
            for (String sheng : (List<String>) firstLetters) {
                if (sheng.length() == 0) {
                    continue;
                }
                for (String yun : (List<String>) secondLetters) {
                    if (yun.length() == 0) {
                        continue;
                    }
                    Integer[] special = (Integer[]) specialCodes.get(sheng.concat(yun));
                    if (special != null) {
                        codes.addAll(ArrayHelpers.asList(special));
                    }
                    codes.addAll(ArrayHelpers.asList(converter.combineCodes(sheng, yun)));
                }
            }
        } else if (firstLetters != null) {
            // Single-key mode: each letter adds its Special codes and its non-zero Sheng codes.
            for (String letter : (List<String>) firstLetters) {
                if (letter.length() == 0) {
                    continue;
                }
                Integer[] special = (Integer[]) specialCodes.get(letter);
                if (special != null) {
                    codes.addAll(ArrayHelpers.asList(special));
                }
                Integer[] shengValues = (Integer[]) converter.shengCodes.get(letter);
                if (shengValues != null) {
                    ArrayList nonZero = new ArrayList();
                    for (Integer number : shengValues) {
                        if (number.intValue() != 0) {
                            nonZero.add(number);
                        }
                    }
                    codes.addAll(CollectionHelpers.toList(nonZero));
                }
                // codes is shared across letters, so this numeric fallback runs only while no
                // earlier letter of the key has added anything.
                if (codes.isEmpty()) {
                    Map base = ConstantHolder.base;
                    Integer number = ArrayUtil.getIntOrNull(letter);
                    if (number != null) {
                        codes.add(Integer.valueOf(number.intValue()));
                    }
                }
            }
        }
        // Repeats are removed, and an empty result becomes null so callers treat the key as having
        // no codes.
        Integer[] result = (Integer[]) CollectionHelpers.toList(CollectionHelpers.toMutableSet(codes)).toArray(new Integer[0]);
        if (result.length == 0) {
            return null;
        }
        return result;
    }

    // Values are '|'-separated codes; "v" spellings are read as "u" first.
    public static LinkedHashMap parseCodeTable(Map map) {
        LinkedHashMap table = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The replacements run in order, van to uan, ve to ue, vn to un, so "xvan" becomes
            // "xuan"; any other v is kept.
            if (StringMatching.contains(value, "v", false)) {
                value = StringReplacing.replace(StringReplacing.replace(StringReplacing.replace(value, "van", "uan"), "ve", "ue"), "vn", "un");
            }
            Iterable parts = StringMatching.split(value, new String[]{"|"}, 0);
            ArrayList codes = new ArrayList(IterableHelpers.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                Map base = ConstantHolder.base;
                // Each part is read as an integer by ArrayUtil.getIntOrNull, otherwise looked up
                // in ConstantHolder.namedCodes, otherwise taken as 0.
                Integer code = ArrayUtil.getIntOrNull(part);
                int intValue;
                if (code != null) {
                    intValue = code;
                } else {
                    Integer namedCode = (Integer) ConstantHolder.namedCodes.get(part);
                    intValue = namedCode != null ? namedCode.intValue() : 0;
                }
                codes.add(Integer.valueOf(intValue));
            }
            // Zeros are dropped. If none remain, the entry stores [0], the marker parseSegments
            // checks with Arrays.equals, so "a|b" with neither part resolving maps to [0], not to
            // an empty array.
            ArrayList nonZero = new ArrayList();
            for (Object code : codes) {
                if (((Number) code).intValue() != 0) {
                    nonZero.add(code);
                }
            }
            Integer[] integers = (Integer[]) nonZero.toArray(new Integer[0]);
            if (integers.length == 0) {
                integers = new Integer[]{0};
            }
            table.put(key, integers);
        }
        return table;
    }

    /**
     * Returns up to 24 paths, each an Integer[][] with one array per step. Empty input or a true
     * getQuanPin gives one path with no steps, while input that splits into nothing gives no
     * paths.
     */
    public final List segmentCandidates(String input) {
        if (input.length() == 0 || this.config.getQuanPin()) {
            return ListBuilders.single(new Integer[0][]);
        }
        new ArrayList();
        Rule[] entries = SplitCache.cache;
        List listSplit = SplitCache.split(input);
        EmptyList emptyList = EmptyList.INSTANCE;
        if (listSplit.isEmpty()) {
            return emptyList;
        }
        // Starting from one empty path makes the first part's paths the current list unchanged.
        List listCoerceAtMost = ListBuilders.single(emptyList);
        for (String str : (List<String>) listSplit) {
            if (str.length() == 0) {
                continue;
            }
            // A fresh cache for each part, since buildSegments keys its cache only by index.
            List segments = buildSegments(str, new LinkedHashMap(), this, 0);
            ArrayList arrayList2 = new ArrayList();
            for (List prefix : (List<List>) listCoerceAtMost) {
                for (List segment : (List<List>) segments) {
                    arrayList2.add(CollectionHelpers.plus(prefix, segment));
                }
            }
            // Every current path is joined with every path of this part, repeats are removed, and
            // the result is sorted by CandidateComparator(6) and cut to 24: 24 by 24 gives 576
            // joins before trimming.
            listCoerceAtMost = CollectionHelpers.take(CollectionHelpers.sortedWith(CollectionHelpers.toList(CollectionHelpers.toMutableSet(arrayList2)), new CandidateComparator(6)), 24);
        }
        ArrayList arrayList4 = new ArrayList(IterableHelpers.collectionSizeOrDefault(listCoerceAtMost, 10));
        Iterator it7 = listCoerceAtMost.iterator();
        while (it7.hasNext()) {
            arrayList4.add((Integer[][]) ((List) it7.next()).toArray(new Integer[0][]));
        }
        return arrayList4;
    }

    /**
     * Reads each split part from left to right and produces one Integer[] per step; a step that
     * finds no codes stores an empty array and the loop goes on.
     */
    public final Integer[][] parseSegments(String input) {
        Integer zero = 0;
        if (input.length() == 0) {
            return new Integer[0][];
        }
        List arrayList2 = new ArrayList();
        Rule[] entries = SplitCache.cache;
        // Once a segment has no codes, every following segment is left empty too.
        boolean z = false;
        for (String next : (List<String>) SplitCache.split(input)) {
            if (next.length() == 0) {
                continue;
            }
            do {
                Integer[] iArrCombineCodes;
                // The pair is tried first: its Special entry, otherwise combineCodes on its two
                // letters. A Special [0] is non-empty, so it is accepted and both characters are
                // consumed.
                if (next.length() >= 2) {
                    String string = next.substring(0, 2);
                    iArrCombineCodes = this.specialCodes.get(string);
                    if (iArrCombineCodes == null) {
                        iArrCombineCodes = combineCodes(String.valueOf(string.charAt(0)), String.valueOf(string.charAt(1)));
                    }
                    // When the pair has no codes, only the first character is consumed. Its Sheng
                    // codes are used unless missing or [0], then its getIntOrNull value, otherwise
                    // an empty array.
                    if (iArrCombineCodes.length == 0) {
                        String first = String.valueOf(string.charAt(0));
                        Integer[] numArr = this.shengCodes.get(first);
                        Map base = ConstantHolder.base;
                        Integer intOrNull = ArrayUtil.getIntOrNull(first);
                        iArrCombineCodes = numArr == null || Arrays.equals(numArr, new Integer[]{zero}) ? null : numArr;
                        if (iArrCombineCodes == null) {
                            iArrCombineCodes = intOrNull != null ? new Integer[]{intOrNull.intValue()} : new Integer[0];
                        }
                        next = next.substring(1);
                    } else {
                        next = next.substring(2);
                    }
                } else {
                    // For the last lone character, Special wins over Sheng, and a [0] marker gives
                    // way to a getIntOrNull value when there is one.
                    Integer[] numArr2 = this.specialCodes.get(next);
                    Integer[] numArr3 = this.shengCodes.get(next);
                    iArrCombineCodes = numArr2;
                    if (numArr2 == null) {
                        iArrCombineCodes = numArr3;
                        if (numArr3 == null) {
                            iArrCombineCodes = new Integer[0];
                        }
                    }
                    if (Arrays.equals(iArrCombineCodes, new Integer[]{zero})) {
                        Map base = ConstantHolder.base;
                        Integer intOrNull2 = ArrayUtil.getIntOrNull(next);
                        if (intOrNull2 != null) {
                            iArrCombineCodes = new Integer[]{intOrNull2.intValue()};
                        }
                    }
                    next = "";
                }
                // Example: steps resolving to [a], [], [b] are stored as [a], [], [], because the
                // flag set by the empty step blanks every later step, across parts too.
                if (z) {
                    iArrCombineCodes = new Integer[0];
                }
                z = iArrCombineCodes.length == 0;
                arrayList2.add(iArrCombineCodes);
            } while (next.length() > 0);
        }
        return (Integer[][]) arrayList2.toArray(new Integer[0][]);
    }

    /**
     * Gives one string per list from ArrayUtil.toCandidateLists of the parsed steps: the list's
     * first string, or a single space when the list is empty.
     */
    public final String[] getSegmentStrings(String input) {
        if (input.length() == 0) {
            return new String[0];
        }
        Integer[][] segments = parseSegments(input);
        Map base = ConstantHolder.base;
        ArrayList arrayList2 = ArrayUtil.toCandidateLists(segments);
        ArrayList arrayList3 = new ArrayList(IterableHelpers.collectionSizeOrDefault(arrayList2, 10));
        for (List list : (ArrayList<List>) arrayList2) {
            if (list.isEmpty()) {
                list = null;
            }
            String first;
            if (list == null || (first = (String) CollectionHelpers.firstOrNull(list)) == null) {
                first = " ";
            }
            arrayList3.add(first);
        }
        return (String[]) arrayList3.toArray(new String[0]);
    }

    public final String joinSegments(String input) {
        if (input.length() == 0) {
            return "";
        }
        // The strings are joined with an apostrophe, so ["ab","c"] becomes "ab'c".
        return ArrayHelpers.joinToString(getSegmentStrings(input), "'", null, null, null, 62);
    }

    /**
     * Each side comes from its table, otherwise from getIntOrNull when that value passes
     * ArrayUtil.isValid for sheng or ConstantHolder.validYunCodes for yun. If either side ends up
     * empty, the result is empty.
     */
    public final Integer[] combineCodes(String sheng, String yun) {
        Integer[] numArr = this.shengCodes.get(sheng);
        if (numArr == null) {
            Map base = ConstantHolder.base;
            Integer intOrNull3 = ArrayUtil.getIntOrNull(sheng);
            if (intOrNull3 == null || !ArrayUtil.isValid(intOrNull3.intValue())) {
                intOrNull3 = null;
            }
            numArr = intOrNull3 != null ? new Integer[]{intOrNull3.intValue()} : null;
            if (numArr == null) {
                numArr = new Integer[0];
            }
        }
        Integer[] numArr2 = this.yunCodes.get(yun);
        if (numArr2 == null) {
            Map base = ConstantHolder.base;
            Integer intOrNull4 = ArrayUtil.getIntOrNull(yun);
            if (intOrNull4 == null || !ConstantHolder.validYunCodes.contains(Integer.valueOf(intOrNull4.intValue()))) {
                intOrNull4 = null;
            }
            numArr2 = intOrNull4 != null ? new Integer[]{intOrNull4.intValue()} : null;
            if (numArr2 == null) {
                numArr2 = new Integer[0];
            }
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Expansions from expandSheng are appended after the original codes, and arrayList2 is
        // cleared before the yun side so the two sides never mix.
        for (int i : numArr) {
            Map base = ConstantHolder.base;
            MutableCollectionHelpers.addAll(arrayList2, ArrayUtil.expandSheng(i, this.config));
        }
        if (!arrayList2.isEmpty()) {
            numArr = (Integer[]) ArrayHelpers.plus(numArr, arrayList2.toArray(new Integer[0]));
            arrayList2.clear();
        }
        for (int i2 : numArr2) {
            Map base = ConstantHolder.base;
            MutableCollectionHelpers.addAll(arrayList2, ArrayUtil.expandYun(i2, this.config));
        }
        if (!arrayList2.isEmpty()) {
            numArr2 = (Integer[]) ArrayHelpers.plus(numArr2, arrayList2.toArray(new Integer[0]));
        }
        // Every sheng code is ORed with every yun code and kept only if ArrayUtil.isValidCode
        // accepts it: [s1, s2] with [y1] gives s1|y1 then s2|y1, and repeats are not removed here.
        for (int i3 : numArr) {
            for (int i4 : numArr2) {
                int i5 = i4 | i3;
                Map base = ConstantHolder.base;
                if (ArrayUtil.isValidCode(i5)) {
                    arrayList.add(Integer.valueOf(i5));
                }
            }
        }
        return (Integer[]) arrayList.toArray(new Integer[0]);
    }

    /**
     * Maps key strings to letters; it is set at the end of the constructor and read by
     * lookupCodes.
     */
    public final Map<String, List<String>> letterKeys;
}
