package unnamed;

/** A simple (one-segment) name; special names are written in angle brackets, e.g. "<root>". */
public final class Name implements Comparable<Name> {
    public final String name;
    public final boolean special;

    public Name(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    public static Name identifier(String name) {
        return new Name(name, false);
    }

    public static Name special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        }
        return new Name(name, true);
    }

    public String asString() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }

    @Override
    public int compareTo(Name other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Name && special == ((Name) other).special && name.equals(((Name) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
