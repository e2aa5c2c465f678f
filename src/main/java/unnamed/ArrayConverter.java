package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.selritor.loginputandroid.ime.ConfigManager;

/** Conversions between syllable-code arrays and lists. */
public final class ArrayConverter {
    private ArrayConverter() {
    }

    /** Each segment's codes as a list, in order. */
    public static List<List<Integer>> toList(Integer[][] segments) {
        ArrayList<List<Integer>> out = new ArrayList<>(segments.length);
        for (Integer[] segment : segments) {
            ArrayList<Integer> codes = new ArrayList<>(segment.length);
            for (Integer code : segment) {
                codes.add(code);
            }
            out.add(codes);
        }
        return out;
    }

    /** Bounds of type; a type without captured arguments is its own lower and upper bound. */
    public static TypeBounds approximate(TypeRefBase type) {
        // The lower and upper bound are the same object.
        return new TypeBounds(type, type);
    }

    /** The code of a syllable or initial spelling, or null. */
    public static Integer codeOf(String spelling) {
        return ConstantHolder.base.get(spelling);
    }

    /** The code of a syllable or initial spelling, or null. */
    public static Integer lookupId(String spelling) {
        return ConstantHolder.base.get(spelling);
    }

    /** The spelling of a syllable or initial code, or null. */
    public static String syllableOf(int code) {
        return ConstantHolder.spellings.get(code);
    }

    /** The spelling of a syllable or initial code, or null. */
    public static String toSyllable(int code) {
        return ConstantHolder.spellings.get(code);
    }

    /** True for an initial typed alone (its final bits are 0). */
    public static boolean isSpecial(int code) {
        // Zero is ruled out first; it has no final bits either.
        return code != 0 && (code & ConstantHolder.FINAL_MASK) == 0;
    }

    /** True when text holds anything but the letters a to z, so it cannot start a syllable. */
    public static boolean isSkippable(String text) {
        // Empty text returns false.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Upper-case letters count as skippable too.
            if (c < 'a' || c > 'z') {
                return true;
            }
        }
        return false;
    }

    /** The fuzzy-sound spellings of a spelling that the settings turn on, the spelling itself first. */
    private static List<String> fuzzySpellings(String spelling, ConfigManager config) {
        ArrayList<String> heads = new ArrayList<>();
        heads.add(spelling);
        // The third field marks a pair as on; a pair whose setting is off has an empty field and
        // is skipped.
        String[][] initialPairs = {
                {"zh", "z", config.getZ2zh() ? "1" : ""}, {"ch", "c", config.getC2ch() ? "1" : ""},
                {"sh", "s", config.getS2sh() ? "1" : ""}, {"n", "l", config.getL2n() ? "1" : ""},
                {"h", "f", config.getF2h() ? "1" : ""}, {"l", "r", config.getR2l() ? "1" : ""}};
        for (String[] pair : initialPairs) {
            if (pair[2].isEmpty()) {
                continue;
            }
            // Long form to short: zhang gives zang when z/zh is on.
            if (spelling.startsWith(pair[0])) {
                heads.add(pair[1] + spelling.substring(pair[0].length()));
            } else if (spelling.startsWith(pair[1]) && !(pair[1].length() == 1 && spelling.startsWith(pair[1] + "h"))) {
                // Short form to long: zang gives zhang; the h check stops a short initial already
                // followed by h from being lengthened again.
                heads.add(pair[0] + spelling.substring(pair[1].length()));
            }
        }
        // Finals vary on every head, including those just added, so with both settings on zhang
        // gives zhang, zang, zhan and zan.
        ArrayList<String> out = new ArrayList<>(heads);
        String[][] finalPairs = {
                {"ang", "an", config.getAn2ang() ? "1" : ""}, {"eng", "en", config.getEn2eng() ? "1" : ""},
                {"ing", "in", config.getIn2ing() ? "1" : ""}};
        for (String head : heads) {
            for (String[] pair : finalPairs) {
                if (pair[2].isEmpty()) {
                    continue;
                }
                if (head.endsWith(pair[0])) {
                    out.add(head.substring(0, head.length() - pair[0].length()) + pair[1]);
                } else if (head.endsWith(pair[1])) {
                    out.add(head.substring(0, head.length() - pair[1].length()) + pair[0]);
                }
            }
        }
        // May hold repeats and spellings that have no code; callers filter.
        return out;
    }

    /** Codes of the fuzzy-sound variants of a spelling that has no code of its own. */
    public static List<Integer> lookupFuzzy(String spelling, ConfigManager config) {
        ArrayList<Integer> out = new ArrayList<>();
        List<String> variants = fuzzySpellings(spelling, config);
        // Starts at 1 to skip the spelling itself, which fuzzySpellings puts first.
        for (int i = 1; i < variants.size(); i++) {
            Integer code = ConstantHolder.base.get(variants.get(i));
            // Keeps the order first seen and drops repeated codes.
            if (code != null && !out.contains(code)) {
                out.add(code);
            }
        }
        return out;
    }

    /** Codes of the fuzzy-sound variants of a code that the settings turn on, without the code itself. */
    public static List<Integer> getFuzzyIds(int code, ConfigManager config) {
        String spelling = ConstantHolder.spellings.get(code);
        if (spelling == null) {
            return new ArrayList<>();
        }
        List<Integer> out = lookupFuzzy(spelling, config);
        // Integer.valueOf makes this remove(Object), not remove by index.
        out.remove(Integer.valueOf(code));
        return out;
    }

    /**
     * Codes of the syllables a typo of this one may have meant, with pinyin correction on: the
     * valid spellings with two neighbouring letters of the final swapped (lie/lei, dou/duo).
     */
    public static List<Integer> getCorrectionIds(int code, ConfigManager config) {
        ArrayList<Integer> out = new ArrayList<>();
        String spelling = ConstantHolder.spellings.get(code);
        // Correction is off at level 0 or below, and a lone initial has no final to swap.
        if (spelling == null || config.getPinyinCorrectionLevel() <= 0 || isSpecial(code)) {
            return out;
        }
        int start = 0;
        // Finds the first vowel so that only letters of the final are swapped; for lie, start is 1
        // and swapping gives lei.
        while (start < spelling.length() && "aeiouv".indexOf(spelling.charAt(start)) < 0) {
            start++;
        }
        for (int i = Math.max(start, 0); i + 1 < spelling.length(); i++) {
            // A fresh copy each pass, so every candidate has only one pair swapped.
            char[] chars = spelling.toCharArray();
            char c = chars[i];
            chars[i] = chars[i + 1];
            chars[i + 1] = c;
            Integer other = ConstantHolder.base.get(new String(chars));
            // Integer != int unboxes, so values are compared; only whole-syllable codes are kept.
            if (other != null && other != code && ConstantHolder.syllableCodes.contains(other) && !out.contains(other)) {
                out.add(other);
            }
        }
        return out;
    }

    /**
     * Codes of the fewest syllables (or initials) that spell text exactly, or null when it cannot
     * be cut into them.
     */
    public static List<Integer> lookupPrefixIds(String text) {
        int n = text.length();
        int[] best = new int[n + 1];
        int[] from = new int[n + 1];
        // best[i] is the fewest pieces that spell the first i letters; MAX_VALUE marks a prefix
        // that cannot be reached.
        java.util.Arrays.fill(best, Integer.MAX_VALUE);
        best[0] = 0;
        for (int i = 0; i < n; i++) {
            // A prefix that cannot be reached cannot be extended.
            if (best[i] == Integer.MAX_VALUE) {
                continue;
            }
            // Pieces are one to six letters; if xian, xi and an are all codes, xian wins with one
            // piece against two.
            for (int len = 1; len <= 6 && i + len <= n; len++) {
                // Strict less-than keeps the first split found when counts tie.
                if (ConstantHolder.base.containsKey(text.substring(i, i + len)) && best[i] + 1 < best[i + len]) {
                    best[i + len] = best[i] + 1;
                    from[i + len] = i;
                }
            }
        }
        // Empty text gives null, not an empty list.
        if (n == 0 || best[n] == Integer.MAX_VALUE) {
            return null;
        }
        ArrayList<Integer> out = new ArrayList<>();
        // Walks back through from[] and inserts at the front, so the codes come out in reading
        // order.
        for (int end = n; end > 0; end = from[end]) {
            out.add(0, ConstantHolder.base.get(text.substring(from[end], end)));
        }
        return out;
    }

    /**
     * The candidates every composition gets besides the engine's: on letter boards the typed
     * letters themselves as an English word (the nine-key board types key groups, not letters).
     */
    public static ArrayList buildCandidates(String composing, String layoutName, CandidateScope scope, ConfigManager config) {
        ArrayList result = new ArrayList();
        // Returns an empty list, never null.
        if (scope == CandidateScope.Key9 || composing.isEmpty()) {
            return result;
        }
        for (int i = 0; i < composing.length(); i++) {
            char c = composing.charAt(i);
            // Any non-letter, digits included, means no English candidate.
            if (!(c >= 'a' && c <= 'z') && !(c >= 'A' && c <= 'Z')) {
                return result;
            }
        }
        // Upper-case letters stay as typed.
        result.add(new CodeTableEntry(composing, composing, 0, java.util.EnumSet.of(CandidateSource.ENGLISH), 0));
        return result;
    }

    /**
     * The code columns the engine's dictionary is searched with: each segment's codes with the
     * fuzzy-sound variants the settings turn on; empty segments are left out.
     */
    public static List<Integer[]> filterByManager(Integer[][] segments, ConfigManager config) {
        ArrayList<Integer[]> out = new ArrayList<>();
        for (Integer[] segment : segments) {
            // A linked set keeps the order and drops codes repeated across the segment and its
            // fuzzy variants.
            java.util.LinkedHashSet<Integer> codes = new java.util.LinkedHashSet<>();
            for (Integer code : segment) {
                if (code != null) {
                    codes.add(code);
                    codes.addAll(getFuzzyIds(code, config));
                }
            }
            // A segment of only nulls adds no column, so out can be shorter than segments.
            if (!codes.isEmpty()) {
                out.add(codes.toArray(new Integer[0]));
            }
        }
        return out;
    }

    /** A new mutable list of the items. */
    public static <T> ArrayList<T> toArrayList(java.util.Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** Runs the block to its end on the context, blocking the caller, and gives its result. */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, Object block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, (kotlin.jvm.functions.Function2) block);
        } catch (InterruptedException e) {
            // The interrupt flag is set again before wrapping, so callers further up still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the end icon's tint in step with its checked state and sets its content description
     * (or clears it when description is null).
     */
    public static void updateIconDescription(com.google.android.material.internal.CheckableImageButton icon, android.content.res.ColorStateList tint, CharSequence description) {
        if (tint != null && icon.getDrawable() != null) {
            // Wrapped and mutated so the tint does not reach other users of the same drawable.
            android.graphics.drawable.Drawable d = androidx.core.graphics.drawable.DrawableCompat.wrap(icon.getDrawable()).mutate();
            androidx.core.graphics.drawable.DrawableCompat.setTintList(d, tint);
            icon.setImageDrawable(d);
        }
        // Runs even when there is no tint or drawable.
        icon.setContentDescription(description);
    }
}
