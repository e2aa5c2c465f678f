package unnamed;

import java.util.List;

/**
 * Schema that SchemaConverter reads: the primary id and its columns.
 */
public final class InputSchema {
    public final int primaryId;
    /**
     * Kept as passed in, not copied, so changes to the caller's list show through here.
     */
    public final List<InputColumn> columns;

    public InputSchema(int primaryId, List<InputColumn> columns) {
        this.primaryId = primaryId;
        this.columns = columns;
    }

    public int getPrimaryId() {
        return this.primaryId;
    }

    public List<InputColumn> getColumns() {
        return this.columns;
    }
}
