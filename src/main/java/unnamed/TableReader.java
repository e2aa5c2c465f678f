package unnamed;

import java.nio.ByteBuffer;

/**
 * A table in a flatbuffer: the buffer and the table's position in it.
 */
public final class TableReader {
    public final ByteBuffer buffer;
    public final int position;

    public TableReader(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * Where the field at vtableOffset lies, relative to the table's position; 0 when the table does
     * not have the field.
     */
    public int offset(int vtableOffset) {
        // The table starts with a signed offset back to its vtable.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its own size in bytes, so an offset at or past it means the
        // field is absent.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
