/*
 * Holds a name string with value equality: equals and hashCode both use the string, and toString
 * returns it unchanged.
 */
package unnamed;

/**
 * A name read from class metadata.
 */
public final class NameEntry {
    public final String value;

    public NameEntry(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NameEntry && value.equals(((NameEntry) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
