package unnamed;

/** Key of an extension in an {@link EntryMap}: the field number plus the type it extends. */
public final class ExtensionKey {
    public final int number;
    public final Object containingType;

    public ExtensionKey(int number, Object containingType) {
        this.number = number;
        this.containingType = containingType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExtensionKey)) {
            return false;
        }
        ExtensionKey key = (ExtensionKey) other;
        // The containing type is compared by identity, as each message type has one default instance.
        return number == key.number && containingType == key.containingType;
    }

    @Override
    public int hashCode() {
        // Matches identity equality on containingType. For example, identity hash 2 and number 5
        // give 131075; larger values wrap silently.
        return System.identityHashCode(containingType) * 65535 + number;
    }
}
