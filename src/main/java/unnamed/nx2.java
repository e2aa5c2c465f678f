package unnamed;

/** One of the five keys of KeyMapping.valueByKey; d is its single instance. */
public final class nx2 {
    public static final nx2 d = new nx2();

    /**
     * Private constructor keeps d the only instance, so identity comparison works.
     */
    private nx2() {
    }

    @Override
    public String toString() {
        return "nx2";
    }
}
