/*
 * A mutable message for one output column, filled through setters or a builder and duplicated
 * field by field.
 */
package unnamed;

/**
 * One column of an OutputSchema: name, type, options and id.
 */
public final class OutputColumn implements CopyableMessage {
    public String name = "";
    public ColumnType type;
    public ColumnOptions options;
    public int id;

    public static Builder newBuilder() {
        return new Builder(new OutputColumn());
    }

    public void setName(String name) {
        // Throws NullPointerException for a null name, so name is never null.
        name.getClass();
        this.name = name;
    }

    public void setType(ColumnType type) {
        this.type = type;
    }

    public void setOptions(ColumnOptions options) {
        this.options = options;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public OutputColumn copy() {
        // The copy is shallow: it shares the same type and options objects as the original.
        OutputColumn copy = new OutputColumn();
        copy.name = this.name;
        copy.type = this.type;
        copy.options = this.options;
        copy.id = this.id;
        return copy;
    }
}
