package unnamed;

/**
 * A registered collection class with its mutable counterpart (a Java collection interface is its
 * own mutable counterpart).
 */
public final class CollectionClassEntry {
    public final ReflectedFunction mutableClass;

    public CollectionClassEntry(ReflectedFunction mutableClass) {
        this.mutableClass = mutableClass;
    }

    /**
     * Returns the stored class, which for a Java collection interface is that class itself.
     */
    public ReflectedFunction mutableCounterpart() {
        return mutableClass;
    }
}
