/*
 * Holds a mutable count and three lists that all start empty; construction stores only the count.
 */
package unnamed;

import java.util.ArrayList;

public final class CandidateBuffer {
    public int count;
    public final ArrayList entries;
    public final ArrayList sources;
    public final ArrayList results;

    public CandidateBuffer(int count, String name) {
        // Throws NullPointerException for a null name, which is otherwise unused.
        name.getClass();
        this.count = count;
        this.entries = new ArrayList(0);
        this.sources = new ArrayList(0);
        this.results = new ArrayList(0);
        CandidateSource.Companion.getClass();
        Iterable registered = CandidateSourceCompanion.all();
        new ArrayList();
        // Each source from CandidateSourceCompanion.all() is only null-checked, so a null element
        // throws NullPointerException.
        for (CandidateSource source : (Iterable<CandidateSource>) registered) {
            source.getClass();
        }
    }
}
