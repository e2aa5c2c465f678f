package unnamed;

import java.util.ArrayList;
import java.util.List;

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
        return new TypeBounds(type, type);
    }
}
