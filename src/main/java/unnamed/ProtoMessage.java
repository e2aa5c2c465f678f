/*
 * Holds one message with eleven fields and converts it to and from the protobuf wire format. The
 * stream constructor loops over tags and decodes each known field, setting that field's bit in
 * hasBits. It re-encodes unrecognised fields into the unknownFields byte string. A repeated nested
 * field merges with the earlier one, and repeated items of this same type are collected into a
 * list that is made unmodifiable on exit. getSerializedSize, writeTo and isInitialized consult
 * hasBits so they size, write or check only the fields that are present. The size and
 * initialization results are memoized on first call and never reset by these methods.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends ProtoMessageBase {

    public static final MessageParser PARSER = new MessageParser(7);
    public static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * -1 means not yet computed, 0 means known false and 1 means known true.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first stores the byte count.
     */
    public int memoizedSize;
    public final ByteString unknownFields;
    /**
     * Presence bits: 1 type_, 2 delta_, 4 ratio_, 8 weight_, 16 count_, 32 flags_, 64 level_, 128
     * nested_, 256 rank_ and 512 index_. items has no bit and counts as present when it is
     * non-empty.
     */
    public int hasBits;
    public int rank_;
    public int index_;
    public List items;
    public NestedMessage nested_;
    public int level_;
    public int flags_;
    public int count_;
    public double weight_;
    public float ratio_;
    public long delta_;
    public ValueType type_;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        protoMessage.initFields();
    }

    /**
     * Parses until tag 0, which readTag returns at end of input, or until skipField reports false.
     * Each tag is the field number shifted left three bits plus the wire type. So 29 is field 3
     * with wire type 5 (fixed 32-bit), and 66 is field 8 with wire type 2 (length-delimited).
     */
    public ProtoMessage(CodedInputStream reader, EntryMap extensionRegistryLite) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        try {
            initFields();
            ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
            CodedOutput unknownFieldsWriter = CodedOutput.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            // mutableBits is local: its bit 256 records that items has been replaced by a fresh
            // ArrayList, separate from the 256 bit for rank_ in hasBits.
            int mutableBits = 0;
            try {
                while (!done) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = reader.readRawVarint32();
                            ValueType value = ValueType.fromNumber(rawValue);
                            if (value == null) {
                                // Unknown enum values are kept as unknown fields.
                                unknownFieldsWriter.writeRawVarint32(tag);
                                unknownFieldsWriter.writeRawVarint32(rawValue);
                            } else {
                                this.hasBits |= 1;
                                this.type_ = value;
                            }
                            break;
                        }
                        case 16: {
                            this.hasBits |= 2;
                            // Worked example: raw 3 decodes to -(1) ^ 1 = -2 and raw 4 decodes to
                            // 0 ^ 2 = 2, so small negative numbers stay short on the wire.
                            long l2 = reader.readRawVarint64();
                            // Zigzag decoding.
                            this.delta_ = -(l2 & 1) ^ (l2 >>> 1);
                            break;
                        }
                        case 29:
                            this.hasBits |= 4;
                            this.ratio_ = Float.intBitsToFloat(reader.readRawLittleEndian32());
                            break;
                        case 33:
                            this.hasBits |= 8;
                            this.weight_ = Double.longBitsToDouble(reader.readRawLittleEndian64());
                            break;
                        case 40:
                            this.hasBits |= 16;
                            this.count_ = reader.readRawVarint32();
                            break;
                        case 48:
                            this.hasBits |= 32;
                            this.flags_ = reader.readRawVarint32();
                            break;
                        case 56:
                            this.hasBits |= 64;
                            this.level_ = reader.readRawVarint32();
                            break;
                        case 66: {
                            NestedMessageBuilder builder = null;
                            // If field 8 was already read, a builder seeded with the earlier value
                            // merges in the new one, so repeated occurrences combine instead of
                            // the last one replacing the first.
                            if ((this.hasBits & 128) == 128) {
                                NestedMessage nested = this.nested_;
                                nested.getClass();
                                builder = new NestedMessageBuilder(0);
                                builder.elements = Collections.emptyList();
                                builder.mergeFrom(nested);
                            }
                            NestedMessage parsed = (NestedMessage) reader.readMessage(NestedMessage.PARSER, extensionRegistryLite);
                            this.nested_ = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                this.nested_ = builder.buildPartial();
                            }
                            this.hasBits |= 128;
                            break;
                        }
                        case 74:
                            // items starts as the shared immutable empty list from initFields, so
                            // the first field 9 swaps in an ArrayList before anything is added.
                            if ((mutableBits & 256) != 256) {
                                this.items = new ArrayList<>();
                                mutableBits |= 256;
                            }
                            // Items are parsed with this class's own PARSER, which is why
                            // isInitialized can cast each one to ProtoMessage.
                            this.items.add(reader.readMessage(PARSER, extensionRegistryLite));
                            break;
                        case 80:
                            this.hasBits |= 512;
                            this.index_ = reader.readRawVarint32();
                            break;
                        case 88:
                            this.hasBits |= 256;
                            this.rank_ = reader.readRawVarint32();
                            break;
                        default:
                            // skipField is given unknownFieldsWriter, so skipped fields go into
                            // unknownFields. A false return ends the loop.
                            if (!reader.skipField(tag, unknownFieldsWriter)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (ParseFailure e) {
                // The partly filled message is attached so callers can see what was parsed before
                // the failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                ParseFailure exception = new ParseFailure(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // Runs on both success and failure, so items is never left as a mutable ArrayList.
                if ((mutableBits & 256) == 256) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    unknownFieldsWriter.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from parsing is rethrown as-is rather than wrapped, even though the
            // constructor declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public ProtoMessage(ProtoMessageBuilder builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ProtoMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    @Override
    public final BuildableBuilder toBuilder() {
        ProtoMessageBuilder g = ProtoMessageBuilder.create();
        g.mergeFrom(this);
        return g;
    }

    @Override
    public final int getSerializedSize() {
        int i2 = this.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        // Example: with only count_ = 5 set, the total is one tag byte plus one varint byte for
        // field 5, giving 2, plus the unknown-field bytes.
        int i3 = (this.hasBits & 1) == 1 ? CodedOutput.computeEnumSize(1, this.type_.number) : 0;
        if ((this.hasBits & 2) == 2) {
            long j = this.delta_;
            // delta_ is zigzag-encoded again before sizing, so -2 is sized as the one-byte varint
            // 3.
            i3 += CodedOutput.computeTagSize(2) + CodedOutput.computeRawVarint64Size((j >> 63) ^ (j << 1));
        }
        if ((this.hasBits & 4) == 4) {
            i3 += CodedOutput.computeTagSize(3) + 4;
        }
        if ((this.hasBits & 8) == 8) {
            i3 += CodedOutput.computeTagSize(4) + 8;
        }
        if ((this.hasBits & 16) == 16) {
            i3 += CodedOutput.computeInt32Size(5, this.count_);
        }
        if ((this.hasBits & 32) == 32) {
            i3 += CodedOutput.computeInt32Size(6, this.flags_);
        }
        if ((this.hasBits & 64) == 64) {
            i3 += CodedOutput.computeInt32Size(7, this.level_);
        }
        if ((this.hasBits & 128) == 128) {
            i3 += CodedOutput.computeMessageSize(8, this.nested_);
        }
        for (int i4 = 0; i4 < this.items.size(); i4++) {
            i3 += CodedOutput.computeMessageSize(9, (MessageLite) this.items.get(i4));
        }
        // Field 10 (bit 512) is sized before field 11 (bit 256), following field-number order just
        // as writeTo does.
        if ((this.hasBits & 512) == 512) {
            i3 += CodedOutput.computeInt32Size(10, this.index_);
        }
        if ((this.hasBits & 256) == 256) {
            i3 += CodedOutput.computeInt32Size(11, this.rank_);
        }
        int size = this.unknownFields.size() + i3;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final BuildableBuilder newBuilderForType() {
        return ProtoMessageBuilder.create();
    }

    @Override
    public final void writeTo(CodedOutput writer) throws IOException {
        // Called for its side effect of filling memoizedSize before any bytes are written.
        getSerializedSize();
        if ((this.hasBits & 1) == 1) {
            writer.writeEnum(1, this.type_.number);
        }
        if ((this.hasBits & 2) == 2) {
            long j = this.delta_;
            writer.writeTag(2, 0);
            writer.writeRawVarint64((j >> 63) ^ (j << 1));
        }
        if ((this.hasBits & 4) == 4) {
            float f = this.ratio_;
            writer.writeTag(3, 5);
            writer.writeRawLittleEndian32(Float.floatToRawIntBits(f));
        }
        if ((this.hasBits & 8) == 8) {
            double d = this.weight_;
            writer.writeTag(4, 1);
            writer.writeRawLittleEndian64(Double.doubleToRawLongBits(d));
        }
        if ((this.hasBits & 16) == 16) {
            writer.writeInt32(5, this.count_);
        }
        if ((this.hasBits & 32) == 32) {
            writer.writeInt32(6, this.flags_);
        }
        if ((this.hasBits & 64) == 64) {
            writer.writeInt32(7, this.level_);
        }
        if ((this.hasBits & 128) == 128) {
            writer.writeMessage(8, this.nested_);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            writer.writeMessage(9, (MessageLite) this.items.get(i2));
        }
        if ((this.hasBits & 512) == 512) {
            writer.writeInt32(10, this.index_);
        }
        if ((this.hasBits & 256) == 256) {
            writer.writeInt32(11, this.rank_);
        }
        writer.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer when it is known. Otherwise it checks the nested message, only
        // if present, and then every item, storing 0 at the first failure and 1 if all pass. With
        // no nested field and no items the result is true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        if ((this.hasBits & 128) == 128 && !this.nested_.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (!((ProtoMessage) this.items.get(i2)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public final void initFields() {
        // These defaults serve DEFAULT_INSTANCE and the start of every parse. Fields absent from
        // the input keep them.
        this.type_ = ValueType.BYTE;
        this.delta_ = 0L;
        this.ratio_ = 0.0f;
        this.weight_ = 0.0d;
        this.count_ = 0;
        this.flags_ = 0;
        this.level_ = 0;
        this.nested_ = NestedMessage.DEFAULT_INSTANCE;
        this.items = Collections.emptyList();
        this.rank_ = 0;
        this.index_ = 0;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
