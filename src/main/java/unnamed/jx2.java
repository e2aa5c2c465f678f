package unnamed;

/** One of the five keys of KeyMapping.valueByKey; d is its single instance. */
public final class jx2 {
    public static final jx2 d = new jx2();

    /**
     * Private constructor keeps d the only instance, so identity comparison works.
     */
    private jx2() {
    }

    @Override
    public String toString() {
        return "jx2";
    }
}
