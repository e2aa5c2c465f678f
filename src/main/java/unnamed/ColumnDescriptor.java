package unnamed;

/**
 * Describes an InputColumn; SchemaConverter copies its name.
 */
public final class ColumnDescriptor {
    public final String name;

    public ColumnDescriptor(String name) {
        this.name = name;
    }

    /**
     * Returns the same value as the name field, which SchemaConverter copies.
     */
    public String getName() {
        return this.name;
    }
}
