package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The pinyin syllable codes, as the first commit's keypad table (StringExpander) spells them. A
 * syllable's code is its initial's code plus its final's code: the finals take 1..33 (the low six
 * bits, ve sharing ue's code) and the initials (with y and w) take multiples of 256, zh, ch and sh
 * 128 above z, c and s. Syllables without an initial (a, ang, er...) are their final's code alone;
 * an initial alone (b, zh...) is a partial syllable whose final bits are 0.
 */
public final class ConstantHolder {
    public static final String[] INITIALS = {"b", "p", "m", "f", "d", "t", "n", "l", "g", "k", "h", "j", "q", "x",
            "zh", "ch", "sh", "r", "z", "c", "s", "y", "w"};
    /** The code of each of INITIALS. */
    private static final int[] INITIAL_CODES = {256, 512, 768, 1024, 1280, 1536, 1792, 2048, 2304, 2560, 2816,
            3072, 3328, 3584, 3968, 4224, 4480, 4608, 3840, 4096, 4352, 5888, 5632};
    /** The finals in code order: FINALS[i] has code i + 1. */
    public static final String[] FINALS = {"ai", "ei", "ui", "ao", "ou", "iu", "ie", "ue", "er", "an", "en", "in",
            "un", "ang", "eng", "ing", "ong", "ua", "uai", "uan", "uang", "iang", "iong", "iao", "ian", "uo", "ia",
            "a", "o", "e", "i", "u", "v"};
    public static final int FINAL_MASK = 63;

    private static final String SYLLABLES =
            "a ai an ang ao ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu "
            + "ca cai can cang cao ce cen ceng cha chai chan chang chao che chen cheng chi chong chou chu chua chuai "
            + "chuan chuang chui chun chuo ci cong cou cu cuan cui cun cuo "
            + "da dai dan dang dao de dei den deng di dia dian diao die ding diu dong dou du duan dui dun duo "
            + "e ei en eng er fa fan fang fei fen feng fo fou fu "
            + "ga gai gan gang gao ge gei gen geng gong gou gu gua guai guan guang gui gun guo "
            + "ha hai han hang hao he hei hen heng hong hou hu hua huai huan huang hui hun huo "
            + "ji jia jian jiang jiao jie jin jing jiong jiu ju juan jue jun "
            + "ka kai kan kang kao ke kei ken keng kong kou ku kua kuai kuan kuang kui kun kuo "
            + "la lai lan lang lao le lei leng li lia lian liang liao lie lin ling liu lo long lou lu luan lun luo lv lve "
            + "ma mai man mang mao me mei men meng mi mian miao mie min ming miu mo mou mu "
            + "na nai nan nang nao ne nei nen neng ni nian niang niao nie nin ning niu nong nou nu nuan nun nuo nv nve "
            + "o ou pa pai pan pang pao pei pen peng pi pian piao pie pin ping po pou pu "
            + "qi qia qian qiang qiao qie qin qing qiong qiu qu quan que qun "
            + "ran rang rao re ren reng ri rong rou ru rua ruan rui run ruo "
            + "sa sai san sang sao se sen seng sha shai shan shang shao she shei shen sheng shi shou shu shua shuai "
            + "shuan shuang shui shun shuo si song sou su suan sui sun suo "
            + "ta tai tan tang tao te tei teng ti tian tiao tie ting tong tou tu tuan tui tun tuo "
            + "wa wai wan wang wei wen weng wo wu xi xia xian xiang xiao xie xin xing xiong xiu xu xuan xue xun "
            + "ya yan yang yao ye yi yin ying yo yong you yu yuan yue yun "
            + "za zai zan zang zao ze zei zen zeng zha zhai zhan zhang zhao zhe zhei zhen zheng zhi zhong zhou zhu "
            + "zhua zhuai zhuan zhuang zhui zhun zhuo zi zong zou zu zuan zui zun zuo";

    /** Spelling of every syllable and of every initial alone, to its code. */
    public static final Map<String, Integer> base;
    /** The syllable table the segment converters read: the same map as base. */
    public static final Map<String, Integer> table;
    /** Spellings of the finals (and their ü forms) to final codes, for plan tables that name finals. */
    public static final Map<String, Integer> namedCodes;
    /** Codes of the finals. */
    public static final Set<Integer> validYunCodes;
    /** Codes of the whole syllables. */
    public static final Set<Integer> syllableCodes;
    /** Code to spelling, for whole syllables and initials. */
    public static final Map<Integer, String> spellings;

    static {
        Map<String, Integer> initials = new HashMap<>();
        // INITIAL_CODES pairs with INITIALS by index, so both arrays need the same order and
        // length; a shorter codes array fails class initialization here.
        for (int i = 0; i < INITIALS.length; i++) {
            initials.put(INITIALS[i], INITIAL_CODES[i]);
        }
        Map<String, Integer> finals = new LinkedHashMap<>();
        for (int i = 0; i < FINALS.length; i++) {
            finals.put(FINALS[i], i + 1);
        }
        // ve is a second spelling of ue's code, so lve is l plus ue's code: 2048 | 8 = 2056.
        finals.put("ve", finals.get("ue"));
        LinkedHashMap<String, Integer> all = new LinkedHashMap<>();
        HashMap<Integer, String> names = new HashMap<>();
        HashSet<Integer> syllables = new HashSet<>();
        for (String syllable : SYLLABLES.split(" ")) {
            int initial = 0;
            String rest = syllable;
            // Two-letter initials are tried first so zh, ch and sh win over z, c and s. The length
            // check always leaves a letter for the final, so a and er keep initial 0.
            for (int len = 2; len >= 1; len--) {
                if (syllable.length() > len && initials.containsKey(syllable.substring(0, len))) {
                    initial = initials.get(syllable.substring(0, len));
                    rest = syllable.substring(len);
                    break;
                }
            }
            Integer fin = finals.get(rest);
            // A spelling with no known final throws during class initialization, so a slip in
            // SYLLABLES shows on first use of the class.
            if (fin == null) {
                throw new IllegalStateException("syllable " + syllable);
            }
            // OR acts as addition because initial codes have zero low six bits and finals stay
            // below 64: zhang is 3968 | 14 = 3982.
            int code = initial | fin;
            all.put(syllable, code);
            // If two spellings share a code, the later one in SYLLABLES wins here.
            names.put(code, syllable);
            syllables.add(code);
        }
        // Initials go in after the syllables, in HashMap order. Their final bits are 0 and every
        // final is at least 1, so they never clash with syllable codes.
        for (Map.Entry<String, Integer> e : initials.entrySet()) {
            all.put(e.getKey(), e.getValue());
            names.put(e.getValue(), e.getKey());
        }
        LinkedHashMap<String, Integer> named = new LinkedHashMap<>(finals);
        // The ü spellings go only into namedCodes; base has no entry for them.
        named.put("\u00fc", finals.get("v"));
        named.put("\u00fce", finals.get("ve"));
        base = Collections.unmodifiableMap(all);
        table = base;
        namedCodes = Collections.unmodifiableMap(named);
        // ue and ve share a code, so this holds 33 codes, one per entry of FINALS.
        validYunCodes = Collections.unmodifiableSet(new HashSet<>(finals.values()));
        syllableCodes = Collections.unmodifiableSet(syllables);
        spellings = Collections.unmodifiableMap(names);
    }

    private ConstantHolder() {
    }

    /** The syllable table the code engine reads: the same map as base. */
    public static final Map<String, Integer> constants = base;
    /** The syllable table the lattice reads: the same map as base. */
    public static final Map<String, Integer> dictionary = base;
    /** Codes of the initials typed alone (a partial syllable whose final bits are 0). */
    public static final Set<Integer> frequent;
    /** The same codes, read by the searcher when it lines typed parts up with syllables. */
    public static final Set<Integer> initialCodes;
    /** Whole syllables only, spelling to code, in table order. */
    public static final Map prefixEntries;
    /** An initial's code to the codes of the whole syllables that start with it, in table order. */
    public static final kotlin.Lazy<Map<Integer, java.util.List<Integer>>> ruleMap;

    static {
        HashSet<Integer> initials = new HashSet<>();
        for (int code : INITIAL_CODES) {
            initials.add(code);
        }
        frequent = Collections.unmodifiableSet(initials);
        initialCodes = frequent;
        LinkedHashMap<String, Integer> whole = new LinkedHashMap<>();
        // base lists syllables in SYLLABLES order before the initials, so prefixEntries keeps
        // table order; an initial's code is never in syllableCodes.
        for (Map.Entry<String, Integer> e : base.entrySet()) {
            if (syllableCodes.contains(e.getValue())) {
                whole.put(e.getKey(), e.getValue());
            }
        }
        prefixEntries = Collections.unmodifiableMap(whole);
        // Built once, on first getValue, not when the class loads.
        ruleMap = kotlin.LazyKt.lazy(() -> {
            LinkedHashMap<Integer, java.util.List<Integer>> map = new LinkedHashMap<>();
            for (Integer code : whole.values()) {
                // Clearing the low six bits leaves the initial: zhang 3982 & ~63 = 3968, zh's
                // code.
                int initial = code & ~FINAL_MASK;
                // Syllables without an initial (a, er...) give 0 and are left out.
                if (initial != 0) {
                    map.computeIfAbsent(initial, k -> new java.util.ArrayList<>()).add(code);
                }
            }
            return Collections.unmodifiableMap(map);
        });
    }
}
