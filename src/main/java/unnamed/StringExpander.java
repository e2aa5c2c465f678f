/*
 * Turns a string into ranked lists of candidate-code sequences by matching substrings against the
 * digit-string keys of encodingTable. expand splits the input through SplitCache, expands each
 * non-empty part with expandFrom, and builds the cartesian product part by part, cutting to 24
 * combinations after every part. expandFrom segments one part into keys of one to six characters,
 * using recursion memoized by start offset. expandToArrays reuses expand and reshapes each
 * combination into an Integer[][]. encodingTable is the only field here, and each memo map lives
 * for a single part.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

/**
 * Every member is static, so no instance state is involved in any call.
 */
public abstract class StringExpander {
    // Maps digit sequences (up to six digits) to their candidate codes
    public static final Map encodingTable = MapBuilder2.build(
        PairFactory.pair("534", ArrayHelper.asList(new Integer[]{2562, 2050})),
        PairFactory.pair("94264", ArrayHelper.asList(new Integer[]{3982, 3606})),
        PairFactory.pair("4826", ArrayHelper.asList(new Integer[]{2324, 2836})),
        PairFactory.pair("34", ArrayHelper.asList(new Integer[]{2, 1311})),
        PairFactory.pair("486", ArrayHelper.asList(new Integer[]{2330, 2842, 2317, 2829})),
        PairFactory.pair("634", ArrayHelper.asList(new Integer[]{1794, 770})),
        PairFactory.pair("942", ArrayHelper.asList(new Integer[]{3996, 3611})),
        PairFactory.pair("436", ArrayHelper.asList(new Integer[]{2827, 2315})),
        EntryFactory.entry(4245, "248264"),
        PairFactory.pair("336", ArrayHelper.asList(new Integer[]{1035, 1291})),
        PairFactory.pair("726", ArrayHelper.asList(new Integer[]{516, 4618, 4362, 4612, 4356, 522})),
        PairFactory.pair("4364", ArrayHelper.asList(new Integer[]{2319, 2831})),
        PairFactory.pair("946", ArrayHelper.asList(new Integer[]{3596, 5900})),
        PairFactory.pair("6264", ArrayHelper.asList(new Integer[]{1806, 782})),
        PairFactory.pair("3264", ArrayHelper.asList(new Integer[]{1038, 1294})),
        PairFactory.pair("926", ArrayHelper.asList(new Integer[]{5892, 5642, 5898, 3844, 3850})),
        EntryFactory.entry(1553, "8664"),
        PairFactory.pair("7364", ArrayHelper.asList(new Integer[]{4367, 527, 4623})),
        PairFactory.pair("626", ArrayHelper.asList(new Integer[]{1796, 1802, 772, 778})),
        EntryFactory.entry(1551, "8364"),
        PairFactory.pair("643", ArrayHelper.asList(new Integer[]{1799, 775})),
        EntryFactory.entry(1566, "83"),
        PairFactory.pair("668", ArrayHelper.asList(new Integer[]{1797, 773})),
        PairFactory.pair("786", ArrayHelper.asList(new Integer[]{4621, 4378, 4365, 3341, 4634})),
        EntryFactory.entry(1283, "384"),
        EntryFactory.entry(1287, "343"),
        PairFactory.pair("63", ArrayHelper.asList(new Integer[]{1822, 798})),
        PairFactory.pair("78", ArrayHelper.asList(new Integer[]{544, 3360, 4384, 4640})),
        PairFactory.pair("224", ArrayHelper.asList(new Integer[]{257, 4097})),
        PairFactory.pair("736", ArrayHelper.asList(new Integer[]{523, 4363, 4619})),
        PairFactory.pair("286", ArrayHelper.asList(new Integer[]{4109, 4122})),
        EntryFactory.entry(4491, "7436"),
        EntryFactory.entry(1543, "843"),
        PairFactory.pair("26", ArrayHelper.asList(new Integer[]{285, 4, 10})),
        PairFactory.pair("5426", ArrayHelper.asList(new Integer[]{2072, 2073, 3096, 3097})),
        PairFactory.pair("886", ArrayHelper.asList(new Integer[]{1549, 1562})),
        PairFactory.pair("9426", ArrayHelper.asList(new Integer[]{3978, 3609, 3608, 3972})),
        EntryFactory.entry(4099, "284"),
        PairFactory.pair("9486", ArrayHelper.asList(new Integer[]{3981, 3994})),
        PairFactory.pair("36", ArrayHelper.asList(new Integer[]{11, 1053})),
        PairFactory.pair("924", ArrayHelper.asList(new Integer[]{3841, 5633})),
        EntryFactory.entry(4626, "782"),
        PairFactory.pair("2264", ArrayHelper.asList(new Integer[]{4110, 270})),
        PairFactory.pair("7426", ArrayHelper.asList(new Integer[]{4490, 3352, 536, 537, 3353, 4484})),
        PairFactory.pair("586", ArrayHelper.asList(new Integer[]{2573, 2061, 2586, 3085, 2074})),
        EntryFactory.entry(272, "2464"),
        EntryFactory.entry(268, "246"),
        PairFactory.pair("768", ArrayHelper.asList(new Integer[]{4357, 4613, 517})),
        EntryFactory.entry(1538, "834"),
        EntryFactory.entry(4481, "7424"),
        PairFactory.pair("3364", ArrayHelper.asList(new Integer[]{1295, 1039})),
        EntryFactory.entry(15, "364"),
        EntryFactory.entry(4499, "74824"),
        PairFactory.pair("734", ArrayHelper.asList(new Integer[]{514, 4354})),
        PairFactory.pair("92", ArrayHelper.asList(new Integer[]{5660, 5916, 3868})),
        EntryFactory.entry(4483, "7484"),
        PairFactory.pair("54", ArrayHelper.asList(new Integer[]{2079, 3103})),
        EntryFactory.entry(1300, "3826"),
        EntryFactory.entry(1281, "324"),
        PairFactory.pair("746", ArrayHelper.asList(new Integer[]{524, 3340})),
        EntryFactory.entry(3989, "948264"),
        PairFactory.pair("326", ArrayHelper.asList(new Integer[]{1034, 1290, 1284})),
        EntryFactory.entry(4113, "2664"),
        PairFactory.pair("468", ArrayHelper.asList(new Integer[]{2821, 2309})),
        PairFactory.pair("58", ArrayHelper.asList(new Integer[]{2592, 2081, 2080, 3104})),
        PairFactory.pair("636", ArrayHelper.asList(new Integer[]{779, 1803})),
        PairFactory.pair("52", ArrayHelper.asList(new Integer[]{2588, 2076})),
        PairFactory.pair("743", ArrayHelper.asList(new Integer[]{3335, 519, 4510})),
        PairFactory.pair("96", ArrayHelper.asList(new Integer[]{5917, 5661})),
        EntryFactory.entry(3983, "94364"),
        PairFactory.pair("5664", ArrayHelper.asList(new Integer[]{2577, 2065})),
        PairFactory.pair("243", ArrayHelper.asList(new Integer[]{4254, 263})),
        PairFactory.pair("4264", ArrayHelper.asList(new Integer[]{2318, 2830})),
        EntryFactory.entry(3971, "9484"),
        PairFactory.pair("2486", ArrayHelper.asList(new Integer[]{4237, 4250})),
        EntryFactory.entry(2563, "584"),
        PairFactory.pair("542", ArrayHelper.asList(new Integer[]{2075, 3099})),
        PairFactory.pair("73", ArrayHelper.asList(new Integer[]{4382, 4638})),
        PairFactory.pair("9826", ArrayHelper.asList(new Integer[]{5908, 3860, 3604})),
        EntryFactory.entry(1552, "8464"),
        PairFactory.pair("43", ArrayHelper.asList(new Integer[]{2846, 2334})),
        PairFactory.pair("546", ArrayHelper.asList(new Integer[]{3084, 2060})),
        PairFactory.pair("9464", ArrayHelper.asList(new Integer[]{5904, 3600})),
        PairFactory.pair("334", ArrayHelper.asList(new Integer[]{1026, 1282})),
        EntryFactory.entry(797, "66"),
        PairFactory.pair("62", ArrayHelper.asList(new Integer[]{1820, 796})),
        EntryFactory.entry(1812, "6826"),
        EntryFactory.entry(4225, "2424"),
        EntryFactory.entry(4495, "74364"),
        PairFactory.pair("28", ArrayHelper.asList(new Integer[]{4128, 288})),
        PairFactory.pair("7486", ArrayHelper.asList(new Integer[]{4506, 4493})),
        PairFactory.pair("6426", ArrayHelper.asList(new Integer[]{1816, 1817, 792, 793})),
        PairFactory.pair("583", ArrayHelper.asList(new Integer[]{3080, 2056})),
        PairFactory.pair("748", ArrayHelper.asList(new Integer[]{4512, 3334})),
        PairFactory.pair("74", ArrayHelper.asList(new Integer[]{4383, 4639, 3359, 543, 4480})),
        PairFactory.pair("2364", ArrayHelper.asList(new Integer[]{271, 4111})),
        EntryFactory.entry(3969, "9424"),
        PairFactory.pair("98", ArrayHelper.asList(new Integer[]{3616, 5664, 5920, 3872})),
        PairFactory.pair("72", ArrayHelper.asList(new Integer[]{540, 4380})),
        PairFactory.pair("948", ArrayHelper.asList(new Integer[]{4000, 3590})),
        PairFactory.pair("434", ArrayHelper.asList(new Integer[]{2306, 2818})),
        EntryFactory.entry(3336, "783"),
        PairFactory.pair("648", ArrayHelper.asList(new Integer[]{1798, 774})),
        EntryFactory.entry(2578, "582"),
        PairFactory.pair("226", ArrayHelper.asList(new Integer[]{4106, 4100, 266, 260})),
        EntryFactory.entry(4241, "24664"),
        EntryFactory.entry(1567, "84"),
        PairFactory.pair("9664", ArrayHelper.asList(new Integer[]{5905, 3857})),
        EntryFactory.entry(3988, "94826"),
        EntryFactory.entry(4101, "268"),
        PairFactory.pair("686", ArrayHelper.asList(new Integer[]{1805, 1818})),
        PairFactory.pair("53", ArrayHelper.asList(new Integer[]{2590, 2078})),
        PairFactory.pair("7464", ArrayHelper.asList(new Integer[]{528, 3344})),
        PairFactory.pair("5264", ArrayHelper.asList(new Integer[]{2574, 2062})),
        PairFactory.pair("24", ArrayHelper.asList(new Integer[]{287, 1, 4127, 4224})),
        EntryFactory.entry(1556, "8826"),
        EntryFactory.entry(4242, "2482"),
        PairFactory.pair("934", ArrayHelper.asList(new Integer[]{5634, 3842})),
        EntryFactory.entry(4485, "7468"),
        EntryFactory.entry(4482, "7434"),
        PairFactory.pair("68", ArrayHelper.asList(new Integer[]{5, 1825, 800, 1824})),
        PairFactory.pair("5364", ArrayHelper.asList(new Integer[]{2063, 2575})),
        EntryFactory.entry(541, "76"),
        PairFactory.pair("386", ArrayHelper.asList(new Integer[]{1306, 1293})),
        PairFactory.pair("986", ArrayHelper.asList(new Integer[]{5901, 3853, 3597, 3866})),
        PairFactory.pair("426", ArrayHelper.asList(new Integer[]{2826, 2820, 2308, 2314})),
        PairFactory.pair("568", ArrayHelper.asList(new Integer[]{2053, 2565})),
        EntryFactory.entry(1541, "868"),
        PairFactory.pair("3664", ArrayHelper.asList(new Integer[]{1297, 1041})),
        PairFactory.pair("524", ArrayHelper.asList(new Integer[]{2049, 2561})),
        PairFactory.pair("54264", ArrayHelper.asList(new Integer[]{2070, 3094})),
        PairFactory.pair("4824", ArrayHelper.asList(new Integer[]{2323, 2835})),
        EntryFactory.entry(1307, "342"),
        EntryFactory.entry(1568, "88"),
        PairFactory.pair("8426", ArrayHelper.asList(new Integer[]{1561, 1560})),
        EntryFactory.entry(4500, "74826"),
        PairFactory.pair("22", ArrayHelper.asList(new Integer[]{4124, 284})),
        EntryFactory.entry(4244, "24826"),
        EntryFactory.entry(1800, "683"),
        PairFactory.pair("48", ArrayHelper.asList(new Integer[]{2848, 2336})),
        EntryFactory.entry(1809, "6664"),
        PairFactory.pair("7264", ArrayHelper.asList(new Integer[]{4366, 526, 4622})),
        PairFactory.pair("42", ArrayHelper.asList(new Integer[]{2332, 2844})),
        PairFactory.pair("74264", ArrayHelper.asList(new Integer[]{4494, 3350})),
        PairFactory.pair("93", ArrayHelper.asList(new Integer[]{5918, 3870})),
        PairFactory.pair("543", ArrayHelper.asList(new Integer[]{3079, 2055})),
        PairFactory.pair("368", ArrayHelper.asList(new Integer[]{1285, 1029})),
        PairFactory.pair("64", ArrayHelper.asList(new Integer[]{1823, 799})),
        PairFactory.pair("94", ArrayHelper.asList(new Integer[]{5919, 3871, 3615, 3968})),
        PairFactory.pair("7826", ArrayHelper.asList(new Integer[]{3348, 4372, 4628})),
        EntryFactory.entry(4227, "2484"),
        EntryFactory.entry(9, "37"),
        PairFactory.pair("6364", ArrayHelper.asList(new Integer[]{783, 1807})),
        EntryFactory.entry(1286, "348"),
        PairFactory.pair("526", ArrayHelper.asList(new Integer[]{2052, 2570, 2564, 2058})),
        PairFactory.pair("2426", ArrayHelper.asList(new Integer[]{280, 281, 4234, 4228})),
        PairFactory.pair("826", ArrayHelper.asList(new Integer[]{1540, 1546})),
        EntryFactory.entry(4238, "24264"),
        PairFactory.pair("4664", ArrayHelper.asList(new Integer[]{2833, 2321})),
        PairFactory.pair("9364", ArrayHelper.asList(new Integer[]{3855, 5647})),
        PairFactory.pair("784", ArrayHelper.asList(new Integer[]{4611, 4355})),
        PairFactory.pair("484", ArrayHelper.asList(new Integer[]{2307, 2819})),
        PairFactory.pair("548", ArrayHelper.asList(new Integer[]{2054, 3078})),
        EntryFactory.entry(14, "264"),
        PairFactory.pair("236", ArrayHelper.asList(new Integer[]{4107, 267})),
        PairFactory.pair("5464", ArrayHelper.asList(new Integer[]{2064, 3088})),
        EntryFactory.entry(3979, "9436"),
        PairFactory.pair("724", ArrayHelper.asList(new Integer[]{4353, 513})),
        PairFactory.pair("6464", ArrayHelper.asList(new Integer[]{1808, 784})),
        PairFactory.pair("3426", ArrayHelper.asList(new Integer[]{1304, 1305, 1048})),
        PairFactory.pair("38", ArrayHelper.asList(new Integer[]{1056, 1312})),
        EntryFactory.entry(4229, "2468"),
        EntryFactory.entry(1310, "33"),
        EntryFactory.entry(3973, "9468"),
        PairFactory.pair("646", ArrayHelper.asList(new Integer[]{780, 1804})),
        EntryFactory.entry(1537, "824"),
        EntryFactory.entry(3999, "944"),
        PairFactory.pair("983", ArrayHelper.asList(new Integer[]{5896, 3592})),
        PairFactory.pair("94664", ArrayHelper.asList(new Integer[]{3607, 3985})),
        PairFactory.pair("5826", ArrayHelper.asList(new Integer[]{2068, 3092, 2580})),
        PairFactory.pair("9264", ArrayHelper.asList(new Integer[]{3854, 5902, 5646})),
        EntryFactory.entry(1539, "884"),
        PairFactory.pair("943", ArrayHelper.asList(new Integer[]{3998, 3591})),
        EntryFactory.entry(1296, "3464"),
        EntryFactory.entry(3986, "9482"),
        EntryFactory.entry(3987, "94824"),
        PairFactory.pair("482", ArrayHelper.asList(new Integer[]{2834, 2322})),
        EntryFactory.entry(4255, "244"),
        PairFactory.pair("48264", ArrayHelper.asList(new Integer[]{2837, 2325})),
        EntryFactory.entry(4116, "2826"),
        PairFactory.pair("2", ArrayHelper.asList(new Integer[]{28, 256, 4096})),
        PairFactory.pair("936", ArrayHelper.asList(new Integer[]{3851, 5643})),
        PairFactory.pair("32", ArrayHelper.asList(new Integer[]{1052, 1308})),
        EntryFactory.entry(4126, "23"),
        PairFactory.pair("742", ArrayHelper.asList(new Integer[]{4508, 3355})),
        EntryFactory.entry(4239, "24364"),
        PairFactory.pair("7664", ArrayHelper.asList(new Integer[]{4625, 4369})),
        EntryFactory.entry(4498, "7482"),
        EntryFactory.entry(2581, "58264"),
        PairFactory.pair("624", ArrayHelper.asList(new Integer[]{1793, 769})),
        PairFactory.pair("968", ArrayHelper.asList(new Integer[]{3845, 5893})),
        PairFactory.pair("424", ArrayHelper.asList(new Integer[]{2305, 2817})),
        EntryFactory.entry(2571, "536"),
        EntryFactory.entry(3843, "984"),
        EntryFactory.entry(4243, "24824"),
        EntryFactory.entry(4252, "242"),
        EntryFactory.entry(4511, "744"),
        EntryFactory.entry(4256, "248"),
        PairFactory.pair("3", ArrayHelper.asList(new Integer[]{30, 1024, 1280})),
        EntryFactory.entry(2579, "5824"),
        EntryFactory.entry(4501, "748264"),
        EntryFactory.entry(1564, "82"),
        EntryFactory.entry(4235, "2436"),
        EntryFactory.entry(3095, "54664"),
        EntryFactory.entry(1550, "8264"),
        EntryFactory.entry(258, "234"),
        EntryFactory.entry(1814, "64264"),
        EntryFactory.entry(3351, "74664"),
        PairFactory.pair("6", ArrayHelper.asList(new Integer[]{29, 768, 1792})),
        PairFactory.pair("7", ArrayHelper.asList(new Integer[]{512, 3328, 4608, 4352})),
        EntryFactory.entry(1536, "8"),
        PairFactory.pair("5", ArrayHelper.asList(new Integer[]{2048, 2560, 3072})),
        PairFactory.pair("4", ArrayHelper.asList(new Integer[]{2304, 2816})),
        PairFactory.pair("9", ArrayHelper.asList(new Integer[]{3584, 5632, 5888, 3840}))
    );

    // Splits the input and combines the candidate sequences of every part, keeping at most 24 combinations
    public static List expand(String s) {
        // Dereferencing s makes a null argument throw NullPointerException here, before SplitCache
        // is consulted or any list is built.
        s.getClass();
        Rule[] rules = SplitCache.cache;
        // Each element of the split becomes one independent part, and the order of the parts fixes
        // the order of sequences inside every combination.
        List splitted = SplitCache.split(s);
        // An empty split returns an empty list, meaning no combinations at all. This differs from
        // the seeded list below, which holds exactly one empty combination.
        if (splitted.isEmpty()) {
            return EmptyList.INSTANCE;
        } else {
            // The single empty combination is the identity for the product. The first part's
            // expansions are concatenated onto it unchanged, whereas starting from an empty list
            // would make every product empty.
            List result = ListUtil.listOf(EmptyList.INSTANCE);
            Iterator it = (Iterator) splitted.iterator();
            while (it.hasNext()) {
                String part = (String) it.next();
                // expandFrom on an empty string would return one empty sequence and leave each
                // combination as it is, so skipping the part only saves the product and the
                // re-sort.
                if (part.length() == 0) {
                    continue;
                }

                // A fresh memo per part is required because memo keys are start offsets within
                // that one string. A shared map would hand back another part's sequences for the
                // same offset.
                List expanded = expandFrom(part, new LinkedHashMap(), 0);
                List combinations = new ArrayList();
                // Existing combinations form the outer loop and the new part's expansions the
                // inner one, with earlier parts' sequences placed first. For example, 3
                // combinations times 2 expansions give 6 new combinations, in the order c1+e1,
                // c1+e2, c2+e1 and so on.
                Iterator x = (Iterator) result.iterator();
                while (x.hasNext()) {
                    List combo = (List) x.next();
                    Iterator y = (Iterator) expanded.iterator();

                    while (y.hasNext()) {
                        List combo2 = (List) y.next();
                        List newCombo = ListCopier.concat(combo, combo2);
                        combinations.add(newCombo);
                    }
                }
                // Duplicates are dropped before the sort and the cut, so they cannot use up any of
                // the 24 slots. expandFrom returns at most 24 expansions and at most 24
                // combinations carry over, so each round builds at most 24 × 24 = 576 lists before
                // trimming, however many parts there are.
                result = ListCopier.toList(combinations);
                result = ListCopier.distinct(result);
                result = ListCopier.sorted(result, new SortComparator(25));
                result = ListCopier.take(result, 24);
            }

            return result;
        }
    }

    /**
     * Converts each combination from expand (a list of Integer lists) into an Integer[][] with one
     * row per matched key, then adds what ArrayConverter.toList returns. The outer list keeps
     * expand's order and count, so it is empty exactly when expand's result is.
     */
    public static ArrayList expandToArrays(String s) {
        // A null s throws NullPointerException here rather than inside expand.
        s.getClass();
        Iterable expanded = expand(s);
        // The int given to ArrayList only sets its initial capacity, so the list still starts
        // empty and grows as combinations are added.
        ArrayList converted = new ArrayList(CollectionUtil.sizeOrDefault(expanded, 10));
        Iterator it = expanded.iterator();

        while (it.hasNext()) {
            Iterable combo = (List) it.next();
            ArrayList combo2 = new ArrayList(CollectionUtil.sizeOrDefault(combo, 10));
            Iterator it2 = combo.iterator();

            while (it2.hasNext()) {
                List seq = (List) it2.next();
                // toArray with a zero-length Integer[] returns a new array sized to the list, and
                // its runtime type is Integer[], which the cast requires.
                Integer[] comboInt = (Integer[]) seq.toArray(new Integer[0]);
                combo2.add(comboInt);
            }

            // Rows keep the left-to-right order of the matched keys, so row k holds the candidate
            // list of the k-th key.
            Integer[][] fixedComboInt = (Integer[][]) combo2.toArray(new Integer[0][]);
            Map table = ConstantHolder.spellings;
            converted.add(ArrayConverter.toList(fixedComboInt));
        }

        return converted;
    }

    // Memoized: all code sequences for s from index start, trying keys of up to six characters
    // and skipping a character when none matches
    public static final List expandFrom(String s, LinkedHashMap memo, int start) {
        // The base case returns one empty sequence, not an empty list, so a caller that prepends a
        // key's candidates still gets exactly one sequence. An empty s therefore yields one empty
        // sequence.
        if (start == s.length()) {
            return ListUtil.listOf(EmptyList.INSTANCE);
        } else if (memo.containsKey(start)) {
            return (List) memo.get((Integer) start);
        } else {
            List result = new ArrayList();
            // Key lengths run from 1 up to 6, clipped at the end of s. For example, start 2 in a
            // 5-character string gives end 3 and max min(8, 5) = 5, so substrings (2,3), (2,4) and
            // (2,5) are tried.
            int end = start + 1;
            int max = Math.min(start + 6, s.length());

            for (int i = end; i <= max; i++) {
                String key = s.substring(start, i);
                // A key that is absent yields null and contributes nothing. A present value is
                // cast to List and later used as a single element.
                List entry = (List) encodingTable.get(key);
                if (entry != null) {
                    // For any i up to s.length() this recursion returns a non-empty list, so each
                    // matched key contributes at least one sequence.
                    List rest = expandFrom(s, memo, i);
                    Iterator it = (Iterator) rest.iterator();

                    while (it.hasNext()) {
                        List suffix = (List) it.next();
                        // The whole candidate list goes in as one element, so a sequence has one
                        // element per matched key, not per candidate. Matching two keys, for
                        // example, gives a two-element list of their candidate lists.
                        List combo = ListCopier.concat(ListUtil.listOf(entry), suffix);
                        result.add(combo);
                    }
                }
            }

            // Skipping only happens when no key of any length starts at this offset. The character
            // at start is then dropped and the results from start+1 are reused as they are.
            // Because the base case already handles start == length, this condition holds whenever
            // start lies inside s.
            if (result.isEmpty() && s.length() > start) {
                List rest = expandFrom(s, memo, end);
                Iterator it = (Iterator) rest.iterator();

                while (it.hasNext()) {
                    List elem = (List) it.next();
                    result.add(elem);
                }
            }


            // Sorting before the cut keeps the first 24 under SortComparator(26). Without the cap,
            // the count could multiply at every offset where several keys match. Since the cut
            // happens before the result is stored, every offset both caches and returns at most 24
            // sequences.
            result = ListCopier.sorted(result, new SortComparator(26));
            result = ListCopier.take(result, 24);

            // Storing the trimmed list under start lets later paths that reach the same offset
            // through different key lengths reuse it, so each offset is computed once per memo.
            memo.put((Integer) start, result);
            return result;
        }
    }

}
