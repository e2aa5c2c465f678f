package unnamed;

import java.util.List;

/** The label of a pinyin position: its first spelling (syllable ids are spelled out). */
final class PositionLabel {
    private PositionLabel() {
    }

    static String of(Object element) {
        if (element instanceof Integer) {
            String s = ArrayConverter.syllableOf((Integer) element);
            return s != null ? s : "";
        }
        if (element instanceof List) {
            List list = (List) element;
            return list.isEmpty() ? "" : of(list.get(0));
        }
        return element == null ? "" : element.toString();
    }

    /** Positions of spellings as positions of syllable ids (unknown spellings are left out). */
    static java.util.List<java.util.List<Integer>> toIds(java.util.List positions) {
        java.util.ArrayList<java.util.List<Integer>> result = new java.util.ArrayList<>();
        for (Object position : positions) {
            java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
            for (Object element : position instanceof java.util.List ? (java.util.List) position : java.util.Collections.singletonList(position)) {
                Integer id = element instanceof Integer ? (Integer) element : ArrayConverter.codeOf(String.valueOf(element));
                if (id != null) {
                    ids.add(id);
                }
            }
            result.add(ids);
        }
        return result;
    }
}
