package unnamed;

import java.util.List;

/** The label of a pinyin position: its first spelling (syllable ids are spelled out). */
final class PositionLabel {
    private PositionLabel() {
    }

    static String of(Object element) {
        // A syllable id with no spelling gives an empty string, never null.
        if (element instanceof Integer) {
            String s = ArrayConverter.syllableOf((Integer) element);
            return s != null ? s : "";
        }
        if (element instanceof List) {
            List list = (List) element;
            // Only the first element counts, so nested lists recurse down to their first leaf.
            return list.isEmpty() ? "" : of(list.get(0));
        }
        return element == null ? "" : element.toString();
    }
}
