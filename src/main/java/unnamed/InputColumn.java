package unnamed;

/**
 * One column of an InputSchema: its descriptor (which gives the name), type, options and id.
 */
public final class InputColumn {
    public final ColumnDescriptor descriptor;
    public final ColumnType type;
    public final ColumnOptions options;
    /**
     * Kept exactly as passed in; nothing here checks or copies the four parts, so nulls pass
     * through.
     */
    public final int id;

    public InputColumn(ColumnDescriptor descriptor, ColumnType type, ColumnOptions options, int id) {
        this.descriptor = descriptor;
        this.type = type;
        this.options = options;
        this.id = id;
    }

    public ColumnDescriptor getDescriptor() {
        return this.descriptor;
    }

    public ColumnType getType() {
        return this.type;
    }

    public ColumnOptions getOptions() {
        return this.options;
    }

    public int getId() {
        return this.id;
    }
}
