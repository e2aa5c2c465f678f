package unnamed;

/**
 * Where a declaration can be seen from.
 */
public final class Visibility {
    /**
     * Also the toString result, such as "local".
     */
    public final String name;

    public Visibility(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
