package unnamed;

/** One of the five keys of KeyMapping.valueByKey; d is its single instance. */
public final class mx2 {
    public static final mx2 d = new mx2();

    /**
     * Private constructor keeps d the only instance, so identity comparison works.
     */
    private mx2() {
    }

    @Override
    public String toString() {
        return "mx2";
    }
}
