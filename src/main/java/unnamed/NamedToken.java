package unnamed;

/** A named marker value with a number, compared by identity. */
public final class NamedToken {
    public final String name;
    public final int id;

    public NamedToken(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
