package unnamed;

/** Holder of the type table of serialized metadata. */
public final class ProtoTypeTableHolder {
    /**
     * No instances; only the nested Unused type is used.
     */
    private ProtoTypeTableHolder() {
    }

    /** Marks a parameter that is not used. */
    public static final class Unused {
        /**
         * Never made; the type only marks a parameter.
         */
        private Unused() {
        }
    }
}
