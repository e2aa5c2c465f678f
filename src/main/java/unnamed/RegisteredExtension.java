package unnamed;

/** An extension field registered in an {@link EntryMap}: the type it extends and its descriptor. */
public final class RegisteredExtension {
    /** The parts of an extension's description that the registry reads. */
    public static final class Descriptor {
        /**
         * The extension's field number within its containing type.
         */
        public final int number;

        public Descriptor(int number) {
            this.number = number;
        }
    }

    public final Object containingType;
    public final Descriptor descriptor;

    public RegisteredExtension(Object containingType, Descriptor descriptor) {
        this.containingType = containingType;
        this.descriptor = descriptor;
    }
}
