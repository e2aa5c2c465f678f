/*
 * Parses, sizes and serializes a value-parameter message. The parsing constructor sets presence
 * bits as fields arrive, and it copies unrecognized fields raw into one of two byte buffers.
 * getSerializedSize and writeTo then emit only the fields whose bits are set, in field-number
 * order, followed by those raw bytes. The size is cached in memoizedSize, so a field changed after
 * the first size call would not be reflected. isInitialized checks the required name and every
 * present nested message.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lite protobuf message of a value parameter, as {@link ProtoBuilder} builds it: value1 flags
 * (field 1), value2 name (2, required), value3 type (3), value4 type id (5), value5 vararg element
 * type (4), value6 its id (6), list its annotations (7) and extension an annotation parameter's
 * default value (8). bitField bits 1 to 32 mark value1 to value6, 64 extension. Extension fields that
 * the registry names for this type are kept in extensionFields, others in unknownFields.
 */
public final class BuiltMessage extends ProtoMessageBase {
    public static final MessageParser PARSER = new MessageParser(10);
    /**
     * Empty instance, with bitField 0 and every field at its default. During parsing it also
     * serves as the message part of the ExtensionKey looked up for an unrecognized tag.
     */
    public static final BuiltMessage DEFAULT_INSTANCE = new BuiltMessage();

    public ByteString unknownFields = ByteString.EMPTY;
    public ByteString extensionFields = ByteString.EMPTY;
    /**
     * The bits follow the value numbering, not the wire numbering: value5 is field 4 but uses bit
     * 16, while value4 is field 5 and uses bit 8.
     */
    public int bitField;
    public int value1;
    public int value2;
    public NestedMessage value3 = NestedMessage.DEFAULT_INSTANCE;
    public int value4;
    public NestedMessage value5 = NestedMessage.DEFAULT_INSTANCE;
    public int value6;
    /**
     * Holds the shared empty list until the first field-7 element. Parsing then swaps in an
     * ArrayList and wraps it as unmodifiable at the end.
     */
    public List list = Collections.emptyList();
    public ProtoMessage extension = ProtoMessage.DEFAULT_INSTANCE;
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSize = -1;

    private BuiltMessage() {
    }

    public BuiltMessage(ProtoBuilder builder) {
        this.unknownFields = builder.unknownFields;
        this.extensionFields = builder.extensionFields;
    }

    /** Parses a message; a parse failure carries the part read as its unfinishedMessage. */
    public BuiltMessage(CodedInputStream reader, EntryMap registry) {
        // Unknown fields and registered extension fields are copied raw, tag included, into two
        // separate in-memory outputs, each through its own coded writer.
        ByteStringOutput unknown = new ByteStringOutput();
        ByteStringOutput extensions = new ByteStringOutput();
        CodedOutput unknownWriter = CodedOutput.newInstance(unknown, 1);
        CodedOutput extensionWriter = CodedOutput.newInstance(extensions, 1);
        // Records whether list has been replaced by a private ArrayList, so only the first field-7
        // element creates it and the finally block freezes it.
        boolean mutableList = false;
        try {
            int tag;
            loop:
            while ((tag = reader.readTag()) != 0) {
                // Each case is a full tag, (field << 3) | wire type; for example, 8 is field 1 as
                // a varint, 26 is field 3 length-delimited, and 40 is field 5 as a varint.
                switch (tag) {
                    case 8:
                        this.bitField |= 1;
                        this.value1 = reader.readRawVarint32();
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.value2 = reader.readRawVarint32();
                        break;
                    case 26:
                        this.value3 = readNested(reader, registry, 4, this.value3);
                        break;
                    case 34:
                        this.value5 = readNested(reader, registry, 16, this.value5);
                        break;
                    case 40:
                        this.bitField |= 8;
                        this.value4 = reader.readRawVarint32();
                        break;
                    case 48:
                        this.bitField |= 32;
                        this.value6 = reader.readRawVarint32();
                        break;
                    case 58:
                        if (!mutableList) {
                            this.list = new ArrayList();
                            mutableList = true;
                        }
                        // Each field-7 occurrence adds one element; elements are never merged with
                        // one another.
                        this.list.add(reader.readMessage(NestedMessage.PARSER, registry));
                        break;
                    case 66: {
                        ProtoMessage read = (ProtoMessage) reader.readMessage(ProtoMessage.PARSER, registry);
                        // A second field 8 is merged into the first instead of replacing it.
                        this.extension = (this.bitField & 64) == 64 ? ProtoMessageBuilder.merged(this.extension, read) : read;
                        this.bitField |= 64;
                        break;
                    }
                    default:
                        // A null registry, or one with no entry for this field number on this
                        // message, sends the raw field to unknownFields.
                        boolean registered = registry != null && registry.entries.containsKey(new ExtensionKey(tag >>> 3, DEFAULT_INSTANCE));
                        // A false from skipField stops the loop, keeping the fields read so far.
                        if (!reader.skipField(tag, registered ? extensionWriter : unknownWriter)) {
                            break loop;
                        }
                        break;
                }
            }
        } catch (ParseFailure e) {
            // The partly filled message travels with the failure, so the caller can see the fields
            // read before the error.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped in ParseFailure, so the caller handles one exception
            // type.
            ParseFailure failure = new ParseFailure(e.getMessage());
            failure.unfinishedMessage = this;
            throw failure;
        } finally {
            // Runs on success and on failure alike, so list is unmodifiable and the raw bytes are
            // set even on an unfinishedMessage.
            if (mutableList) {
                this.list = Collections.unmodifiableList(this.list);
            }
            try {
                // Without a flush, bytes still buffered in a coded writer would not reach its
                // output.
                unknownWriter.flush();
                extensionWriter.flush();
            } catch (IOException e) {
                // The writers only write into in-memory outputs.
            } finally {
                // Set in an inner finally, so both buffers are captured even if a flush throws.
                this.unknownFields = unknown.toByteString();
                this.extensionFields = extensions.toByteString();
            }
        }
    }

    /** Reads a nested message field of presence bit; a repeated one is merged into the earlier. */
    private NestedMessage readNested(CodedInputStream reader, EntryMap registry, int bit, NestedMessage earlier) throws IOException {
        // If the bit is already set, the new value is merged into the earlier one; buildPartial
        // skips the required-field check. Otherwise the new value replaces the default.
        NestedMessage read = (NestedMessage) reader.readMessage(NestedMessage.PARSER, registry);
        if ((this.bitField & bit) == bit) {
            NestedMessageBuilder builder = NestedMessage.newBuilder(earlier);
            builder.mergeFrom(read);
            read = builder.buildPartial();
        }
        this.bitField |= bit;
        return read;
    }

    @Override
    public BuildableBuilder toBuilder() {
        // Starts from this message's values by merging it into an empty builder.
        ProtoBuilder builder = ProtoBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public BuildableBuilder newBuilderForType() {
        return ProtoBuilder.create();
    }

    @Override
    public int getSerializedSize() {
        if (this.memoizedSize != -1) {
            return this.memoizedSize;
        }
        int size = 0;
        // Only fields whose bit is set are counted; for example, value1 = 5 alone costs 2 bytes
        // (one tag byte, one varint byte).
        if ((this.bitField & 1) == 1) {
            size += CodedOutput.computeInt32Size(1, this.value1);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.value2);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutput.computeMessageSize(3, this.value3);
        }
        // value5 (field 4) is counted before value4 (field 5) to keep field-number order, and
        // writeTo uses the same order.
        if ((this.bitField & 16) == 16) {
            size += CodedOutput.computeMessageSize(4, this.value5);
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutput.computeInt32Size(5, this.value4);
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutput.computeInt32Size(6, this.value6);
        }
        for (Object element : this.list) {
            size += CodedOutput.computeMessageSize(7, (MessageLite) element);
        }
        if ((this.bitField & 64) == 64) {
            size += CodedOutput.computeMessageSize(8, this.extension);
        }
        // The raw extension and unknown bytes already include their tags, so they are added at
        // their stored length.
        this.memoizedSize = size + this.extensionFields.size() + this.unknownFields.size();
        return this.memoizedSize;
    }

    /** Fields in field-number order, then the extension fields (numbered from 100), then unknown ones. */
    @Override
    public void writeTo(CodedOutput writer) throws IOException {
        // Each field written here must also be counted in getSerializedSize, or the written length
        // would differ from the cached size.
        if ((this.bitField & 1) == 1) {
            writer.writeInt32(1, this.value1);
        }
        if ((this.bitField & 2) == 2) {
            writer.writeInt32(2, this.value2);
        }
        if ((this.bitField & 4) == 4) {
            writer.writeMessage(3, this.value3);
        }
        if ((this.bitField & 16) == 16) {
            writer.writeMessage(4, this.value5);
        }
        if ((this.bitField & 8) == 8) {
            writer.writeInt32(5, this.value4);
        }
        if ((this.bitField & 32) == 32) {
            writer.writeInt32(6, this.value6);
        }
        for (Object element : this.list) {
            writer.writeMessage(7, (MessageLite) element);
        }
        if ((this.bitField & 64) == 64) {
            writer.writeMessage(8, this.extension);
        }
        // The raw bytes are written exactly as read, with no re-encoding.
        writer.writeRawBytes(this.extensionFields);
        writer.writeRawBytes(this.unknownFields);
    }

    @Override
    public boolean isInitialized() {
        // Field 2 is required. A nested message is checked only when its bit is set; an unset one
        // stays the default.
        if ((this.bitField & 2) != 2
                || (this.bitField & 4) == 4 && !this.value3.isInitialized()
                || (this.bitField & 16) == 16 && !this.value5.isInitialized()
                || (this.bitField & 64) == 64 && !this.extension.isInitialized()) {
            return false;
        }
        // Every list element must be initialized as well; an empty list passes.
        for (Object element : this.list) {
            if (!((MessageLite) element).isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
