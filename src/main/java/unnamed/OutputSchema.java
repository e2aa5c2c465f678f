/*
 * Holds a primary id and an ordered column list. copy returns a schema with its own new column
 * list that holds the same column objects, so adding to the copy leaves the original unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema that SchemaConverter writes: the primary id and the columns in order.
 */
public final class OutputSchema implements CopyableMessage {
    public int primaryId;
    public final ArrayList<OutputColumn> columns = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder(new OutputSchema());
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public void addColumn(OutputColumn column) {
        // getClass throws NullPointerException on a null column, so a null never gets into the
        // list.
        column.getClass();
        this.columns.add(column);
    }

    public int getPrimaryId() {
        return this.primaryId;
    }

    public List<OutputColumn> getColumns() {
        return this.columns;
    }

    @Override
    public OutputSchema copy() {
        OutputSchema copy = new OutputSchema();
        copy.primaryId = this.primaryId;
        copy.columns.addAll(this.columns);
        return copy;
    }
}
