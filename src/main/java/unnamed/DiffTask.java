package unnamed;

import java.util.List;

/** One submitted list being diffed: the differ, the generation it was submitted in, the new list. */
public final class DiffTask {
    public final ListDiffer differ;
    /**
     * Compared with the differ's generation, so a result for an older submission can be dropped.
     */
    public final int generation;
    public final List newList;

    public DiffTask(ListDiffer differ, int generation, List newList) {
        this.differ = differ;
        this.generation = generation;
        this.newList = newList;
    }
}
