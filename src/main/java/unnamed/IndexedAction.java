package unnamed;

/**
 * One action type for several jobs, picked by kind.
 */
public final class IndexedAction implements Action2 {
    public final int kind;
    /** What kind 1 asks (the pinyin panel's input state). */
    public final Action2 source;

    public IndexedAction(int kind) {
        // Without a source, kind 1 always reports true.
        this(null, kind);
    }

    public IndexedAction(Action2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                // The pinyin panel pages only while there is an input state outside English mode.
                return source == null || source.get() == null || ImeFlags.englishMode;
            default:
                // Only kind 1 has a job; any other kind fails on its first get, not at
                // construction.
                throw new IllegalStateException("IndexedAction kind " + kind + " has no job");
        }
    }
}
