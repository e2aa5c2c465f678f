package unnamed;

import java.util.List;

/** The pinyin panel's pages after the choices made (lookups) and the first page (dict). */
public final class ListBuilder {
    public final List<List<String>> lookups;
    public final List<String> dict;

    /**
     * Both lists are kept as given, not copied.
     */
    public ListBuilder(List<List<String>> lookups, List<String> dict) {
        this.lookups = lookups;
        this.dict = dict;
    }
}
