/*
 * Copies an InputSchema into a newly built OutputSchema. The primary id is set first, then each
 * input column is rebuilt as an OutputColumn carrying its descriptor name, type, options and id,
 * and appended in the order the input yields them. Both the schema and the column use the builder
 * pattern, where the builder's message is edited in place and then frozen by build.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class SchemaConverter {
    public static final int VERSION;

    static {
        VERSION = 0;
        Charset.forName("UTF-8");
    }

    public static OutputSchema convert(InputSchema inputSchema) {
        Builder builder = OutputSchema.newBuilder();
        int primaryId = inputSchema.getPrimaryId();
        // Every setter on a builder's message is preceded by ensureMutable, and the sequence
        // repeats before each field so the builder is writable at every write.
        builder.ensureMutable();
        ((OutputSchema) builder.message).setPrimaryId(primaryId);
        for (InputColumn inputColumn : (Iterable<InputColumn>) inputSchema.getColumns()) {
            Builder columnBuilder = OutputColumn.newBuilder();
            // The column name comes from the column's descriptor, not from the column itself.
            String name = inputColumn.getDescriptor().getName();
            columnBuilder.ensureMutable();
            ((OutputColumn) columnBuilder.message).setName(name);
            ColumnType type = inputColumn.getType();
            columnBuilder.ensureMutable();
            ((OutputColumn) columnBuilder.message).setType(type);
            ColumnOptions options = inputColumn.getOptions();
            columnBuilder.ensureMutable();
            ((OutputColumn) columnBuilder.message).setOptions(options);
            int id = inputColumn.getId();
            columnBuilder.ensureMutable();
            ((OutputColumn) columnBuilder.message).setId(id);
            // Each column is built and finished before it is added, so the schema holds completed
            // column messages.
            OutputColumn outputColumn = (OutputColumn) columnBuilder.build();
            builder.ensureMutable();
            ((OutputSchema) builder.message).addColumn(outputColumn);
        }
        return (OutputSchema) builder.build();
    }
}
