package unnamed;

/** One of the five keys of KeyMapping.valueByKey; d is its single instance. */
public final class px2 {
    public static final px2 d = new px2();

    /**
     * Private constructor keeps d the only instance, so identity comparison works.
     */
    private px2() {
    }

    @Override
    public String toString() {
        return "px2";
    }
}
