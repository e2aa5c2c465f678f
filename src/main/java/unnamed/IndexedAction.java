package unnamed;

/**
 * One action type for several jobs, picked by kind. Kinds 19, 20 and 22 are the licence hooks
 * LicenseClient installs: each answers whether the last licence check found a valid licence.
 */
public final class IndexedAction implements Action2 {
    public final int kind;
    /** What kind 1 asks (the pinyin panel's input state). */
    public final Action2 source;

    public IndexedAction(int kind) {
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
            case 19:
            case 20:
            case 22:
                return LicenseStatus.isValid();
            default:
                throw new IllegalStateException("IndexedAction kind " + kind + " has no job");
        }
    }
}
