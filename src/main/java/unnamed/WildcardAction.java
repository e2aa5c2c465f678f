package unnamed;

/** Types the wildcard of the code table ("_"); every instance is equal to every other. */
public final class WildcardAction extends Action {
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof WildcardAction;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances hashing alike, as equals requires.
        return 17;
    }

    @Override
    public String toString() {
        return "WildcardAction";
    }
}
