/*
 * Holds one annotation or annotation-argument message in protobuf lite form, and its kind decides
 * what field 2 means. The parsing constructor reads tags until the end of input and fills id and
 * either the argument list or the value; it copies every other field into unknownFields. The
 * builder methods copy a message out through NestedMessageBuilder.mergeFrom. Serialization writes
 * id, each argument, the value and then the unknown bytes unchanged, and it caches the byte count
 * on first request, so fields must not change after the size has been asked for.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lite protobuf message of an annotation (kind 0: id = field 1, its arguments = field 2, each a
 * kind 1 message) or of one annotation argument (kind 1: name id = field 1, its value, a
 * ProtoMessage, = field 2). hasBits: 1 id, 2 value. The id is required, and an argument's value.
 */
public final class NestedMessage extends ProtoMessageBase {
    public static final MessageParser PARSER = new MessageParser(8);
    public static final MessageParser ARGUMENT_PARSER = new MessageParser(9);
    /**
     * Kind 0 with no fields set and no unknown bytes; NestedMessageBuilder.mergeFrom returns at
     * once when given this instance.
     */
    public static final NestedMessage DEFAULT_INSTANCE = new NestedMessage(0, ByteString.EMPTY);

    public final int kind;
    public ByteString unknownFields;
    public int hasBits;
    public int id;
    public List elements = Collections.emptyList();
    public ProtoMessage value;
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSize = -1;

    public NestedMessage(int kind, ByteString unknownFields) {
        this.kind = kind;
        this.unknownFields = unknownFields;
    }

    /** Parses a message of kind; a parse failure carries the part read as its unfinishedMessage. */
    public NestedMessage(int kind, CodedInputStream reader, EntryMap registry) {
        this.kind = kind;
        ByteStringOutput unknown = new ByteStringOutput();
        CodedOutput unknownWriter = CodedOutput.newInstance(unknown, 1);
        // Records whether elements is already a fresh ArrayList, so several field-2 entries are
        // appended to one list instead of each replacing it.
        boolean mutableElements = false;
        try {
            int tag;
            // readTag returns 0 at the end of input. A tag is the field number times 8 plus the
            // wire type, so 8 is field 1 as a varint and 18 is field 2 length-delimited.
            while ((tag = reader.readTag()) != 0) {
                if (tag == 8) {
                    this.hasBits |= 1;
                    this.id = reader.readRawVarint32();
                } else if (tag == 18 && kind == 0) {
                    if (!mutableElements) {
                        this.elements = new ArrayList();
                        mutableElements = true;
                    }
                    this.elements.add(reader.readMessage(ARGUMENT_PARSER, registry));
                } else if (tag == 18) {
                    ProtoMessage read = (ProtoMessage) reader.readMessage(ProtoMessage.PARSER, registry);
                    // A second value entry is merged into the first rather than replacing it.
                    this.value = (this.hasBits & 2) == 2 ? ProtoMessageBuilder.merged(this.value, read) : read;
                    this.hasBits |= 2;
                } else if (!reader.skipField(tag, unknownWriter)) {
                    break;
                }
            }
        } catch (ParseFailure e) {
            // The partly filled message travels with the exception, so a caller can see what was
            // read before the failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            ParseFailure failure = new ParseFailure(e.getMessage());
            failure.unfinishedMessage = this;
            throw failure;
        } finally {
            // Runs after success and failure alike, so the message never exposes a mutable list
            // and unknownFields always holds the bytes copied so far.
            if (mutableElements) {
                this.elements = Collections.unmodifiableList(this.elements);
            }
            try {
                unknownWriter.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknown.toByteString();
            }
        }
    }

    public static NestedMessageBuilder newBuilder(NestedMessage prototype) {
        NestedMessageBuilder builder = (NestedMessageBuilder) prototype.newBuilderForType();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public BuildableBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public BuildableBuilder newBuilderForType() {
        NestedMessageBuilder builder = new NestedMessageBuilder(this.kind);
        // NestedMessageBuilder.mergeFrom calls elements.isEmpty(), so the list must be set before
        // the first merge.
        builder.elements = Collections.emptyList();
        return builder;
    }

    @Override
    public int getSerializedSize() {
        if (this.memoizedSize != -1) {
            return this.memoizedSize;
        }
        // Example: id 5 with no arguments, no value and no unknown bytes gives 2, one tag byte
        // plus one varint byte.
        int size = (this.hasBits & 1) == 1 ? CodedOutput.computeInt32Size(1, this.id) : 0;
        for (Object element : this.elements) {
            size += CodedOutput.computeMessageSize(2, (MessageLite) element);
        }
        if ((this.hasBits & 2) == 2) {
            size += CodedOutput.computeMessageSize(2, this.value);
        }
        this.memoizedSize = size + this.unknownFields.size();
        return this.memoizedSize;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        if ((this.hasBits & 1) == 1) {
            output.writeInt32(1, this.id);
        }
        for (Object element : this.elements) {
            output.writeMessage(2, (MessageLite) element);
        }
        if ((this.hasBits & 2) == 2) {
            output.writeMessage(2, this.value);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public boolean isInitialized() {
        if ((this.hasBits & 1) != 1) {
            return false;
        }
        // An argument (kind 1) also needs its value present and complete; an annotation's value is
        // not checked.
        if (this.kind == 1 && ((this.hasBits & 2) != 2 || !this.value.isInitialized())) {
            return false;
        }
        for (Object element : this.elements) {
            if (!((MessageLite) element).isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
