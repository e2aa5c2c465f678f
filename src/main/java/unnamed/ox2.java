package unnamed;

/** One of the five keys of KeyMapping.valueByKey; d is its single instance. */
public final class ox2 {
    public static final ox2 d = new ox2();

    /**
     * Private constructor keeps d the only instance, so identity comparison works.
     */
    private ox2() {
    }

    @Override
    public String toString() {
        return "ox2";
    }
}
