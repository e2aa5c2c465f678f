package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/** Lookups over the syllable codes of ConstantHolder. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** The code of a syllable or initial spelling, or null. */
    public static Integer getIntOrNull(String spelling) {
        return ConstantHolder.base.get(spelling);
    }

    /** The spelling of a syllable or initial code, or null. */
    public static String syllableOf(int code) {
        return ConstantHolder.spellings.get(code);
    }

    /** True for the code of an initial alone. */
    public static boolean isValid(int code) {
        // Rejects codes of zero or below, codes with final bits set, and codes without a spelling.
        return code > 0 && (code & ConstantHolder.FINAL_MASK) == 0 && ConstantHolder.spellings.containsKey(code);
    }

    /** True for the code of a whole syllable. */
    public static boolean isValidCode(int code) {
        return ConstantHolder.syllableCodes.contains(code);
    }

    /** Initials that the fuzzy settings make equal to this initial (z and zh, l and n...). */
    public static List<Integer> expandSheng(int code, ConfigManager config) {
        ArrayList<Integer> out = new ArrayList<>();
        String s = syllableOf(code);
        if (s == null) {
            return out;
        }
        // Each pair adds the other initial's code only when its setting is on and s is exactly one
        // of the two.
        addPair(out, s, "z", "zh", config.getZ2zh());
        addPair(out, s, "c", "ch", config.getC2ch());
        addPair(out, s, "s", "sh", config.getS2sh());
        addPair(out, s, "r", "l", config.getR2l());
        addPair(out, s, "f", "h", config.getF2h());
        addPair(out, s, "l", "n", config.getL2n());
        return out;
    }

    /** Finals that the fuzzy settings make equal to this final (an and ang, en and eng, in and ing). */
    public static List<Integer> expandYun(int code, ConfigManager config) {
        ArrayList<Integer> out = new ArrayList<>();
        // Final codes run from 1 to FINALS.length and index FINALS from 0: code 1 is FINALS[0].
        if (code <= 0 || code > ConstantHolder.FINALS.length) {
            return out;
        }
        String s = ConstantHolder.FINALS[code - 1];
        addFinalPair(out, s, "an", "ang", config.getAn2ang());
        // The an/ang setting also pairs ian/iang and uan/uang, since finals are matched as whole
        // strings.
        addFinalPair(out, s, "ian", "iang", config.getAn2ang());
        addFinalPair(out, s, "uan", "uang", config.getAn2ang());
        addFinalPair(out, s, "en", "eng", config.getEn2eng());
        addFinalPair(out, s, "in", "ing", config.getIn2ing());
        return out;
    }

    private static void addPair(List<Integer> out, String s, String a, String b, boolean on) {
        if (!on) {
            return;
        }
        if (s.equals(a)) {
            out.add(ConstantHolder.base.get(b));
        } else if (s.equals(b)) {
            out.add(ConstantHolder.base.get(a));
        }
    }

    private static void addFinalPair(List<Integer> out, String s, String a, String b, boolean on) {
        if (!on) {
            return;
        }
        if (s.equals(a)) {
            // Finals are looked up in namedCodes, not base.
            out.add(ConstantHolder.namedCodes.get(b));
        } else if (s.equals(b)) {
            out.add(ConstantHolder.namedCodes.get(a));
        }
    }

    /** For each segment, the spellings of its codes (codes without a spelling are left out). */
    public static ArrayList<List<String>> toCandidateLists(Integer[][] segments) {
        ArrayList<List<String>> out = new ArrayList<>(segments.length);
        for (Integer[] segment : segments) {
            ArrayList<String> names = new ArrayList<>();
            for (Integer code : segment) {
                // Null codes are skipped before syllableOf, which would fail unboxing them.
                String name = code == null ? null : syllableOf(code);
                if (name != null) {
                    names.add(name);
                }
            }
            // Every segment gives a list, even an empty one, so out has one list per segment.
            out.add(names);
        }
        return out;
    }

    /** The non-null elements, in order. */
    public static java.util.ArrayList listOfNotNull(Object[] elements) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }
}
