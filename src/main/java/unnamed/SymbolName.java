/*
 * Wraps a name string with value equality; equal names give equal hashes, and toString returns the
 * bare name just like asString.
 */
package unnamed;

/** A simple (unqualified) name of a declaration. */
public final class SymbolName {
    private final String name;

    public SymbolName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SymbolName && ((SymbolName) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
