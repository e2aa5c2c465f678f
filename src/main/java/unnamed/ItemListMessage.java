package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lite protobuf message of an optional int32 (sortOrder; bitField0 bit 1 marks it set) and a
 * repeated message field (items), at the field numbers its subclass gives. Each item is kept as its
 * encoded bytes (a ByteString), which is all its builder, {@link MessageBuilder}, does with them.
 */
public abstract class ItemListMessage extends ProtoMessageBase {
    private final int sortField;
    private final int itemsField;
    public int bitField0;
    public int sortOrder;
    public List items = Collections.emptyList();
    public ByteString unknownFields;
    /**
     * -1 marks the size as not yet computed. Once set, it is returned as is, even if fields change
     * later.
     */
    private int memoizedSize = -1;

    ItemListMessage(int sortField, int itemsField, int sortOrder, ByteString unknownFields) {
        this.sortField = sortField;
        this.itemsField = itemsField;
        this.sortOrder = sortOrder;
        this.unknownFields = unknownFields;
    }

    /** Parses a message; a parse failure carries the part read as its unfinishedMessage. */
    ItemListMessage(int sortField, int itemsField, int sortOrder, CodedInputStream reader) {
        this(sortField, itemsField, sortOrder, ByteString.EMPTY);
        ByteStringOutput unknown = new ByteStringOutput();
        CodedOutput unknownWriter = CodedOutput.newInstance(unknown, 1);
        boolean mutableItems = false;
        try {
            int tag;
            // readTag gives 0 at the end of input, which ends the loop.
            while ((tag = reader.readTag()) != 0) {
                // Wire type 0 (varint) for sortOrder; for example, field 1 gives tag 8.
                if (tag == sortField << 3) {
                    this.bitField0 |= 1;
                    this.sortOrder = reader.readRawVarint32();
                } else if (tag == (itemsField << 3 | 2)) {
                    // The list is created on the first item only, so a message with no items keeps
                    // the shared empty list.
                    if (!mutableItems) {
                        this.items = new ArrayList();
                        mutableItems = true;
                    }
                    this.items.add(new ArrayChunk(reader.readBytes(reader.readRawVarint32())));
                } else if (!reader.skipField(tag, unknownWriter)) {
                    break;
                }
            }
        } catch (ParseFailure e) {
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            ParseFailure failure = new ParseFailure(e.getMessage());
            failure.unfinishedMessage = this;
            throw failure;
        } finally {
            // Runs on failure too, so a partly read message still has a read-only list and its
            // unknown fields.
            if (mutableItems) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                unknownWriter.flush();
            } catch (IOException ignored) {
                // the in-memory output keeps whatever was written before the failure
            }
            this.unknownFields = unknown.toByteString();
        }
    }

    @Override
    public int getSerializedSize() {
        if (this.memoizedSize != -1) {
            return this.memoizedSize;
        }
        // sortOrder counts only when bit 1 is set, so a parsed zero still takes bytes while an
        // unset one takes none.
        int size = (this.bitField0 & 1) == 1 ? CodedOutput.computeInt32Size(this.sortField, this.sortOrder) : 0;
        for (Object item : this.items) {
            size += CodedOutput.computeBytesSize(this.itemsField, (ByteString) item);
        }
        this.memoizedSize = size + this.unknownFields.size();
        return this.memoizedSize;
    }

    /** Fields in field-number order, then the unknown fields. */
    @Override
    public void writeTo(CodedOutput writer) throws IOException {
        // The lower field number is written first, whichever numbers the subclass gives, and the
        // unknown fields come last.
        boolean sortFirst = this.sortField < this.itemsField;
        if (sortFirst && (this.bitField0 & 1) == 1) {
            writer.writeInt32(this.sortField, this.sortOrder);
        }
        for (Object item : this.items) {
            writer.writeBytes(this.itemsField, (ByteString) item);
        }
        if (!sortFirst && (this.bitField0 & 1) == 1) {
            writer.writeInt32(this.sortField, this.sortOrder);
        }
        writer.writeRawBytes(this.unknownFields);
    }

    /** No field of these messages is required. */
    @Override
    public boolean isInitialized() {
        return true;
    }
}
