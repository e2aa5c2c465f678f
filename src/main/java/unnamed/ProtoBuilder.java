/*
 * A protobuf-lite style builder for a message with four int fields, two nested messages, a
 * repeated list and an extension message, tracking set fields in bitField0. buildPartial copies
 * the fields into a BuiltMessage and remaps presence bits, and build also rejects an uninitialized
 * result. The mergeFrom overloads fold a parsed or existing message in: ints are overwritten,
 * nested messages and the extension are merged, and list items are appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBuilder extends BuilderBase {
    /**
     * Bits 1 to 32 mark value1 to value6 as set, 64 means list is a mutable copy this builder owns
     * and may append to, and 128 marks the extension.
     */
    public int bitField0;
    public int value1;
    public int value2;
    public NestedMessage value3;
    public int value4;
    public NestedMessage value5;
    public int value6;
    public List list;
    public ProtoMessage extension;

    /**
     * Nested fields and the extension start at their default instances rather than null, and list
     * starts at the shared immutable empty list with bit 64 clear, so the first append copies it.
     */
    public static ProtoBuilder create() {
        ProtoBuilder instance = new ProtoBuilder();
        NestedMessage emptyInstance = NestedMessage.DEFAULT_INSTANCE;
        instance.value5 = emptyInstance;
        instance.value3 = emptyInstance;
        instance.list = Collections.EMPTY_LIST;
        instance.extension = ProtoMessage.DEFAULT_INSTANCE;
        return instance;
    }

    @Override
    public final MessageLite build() {
        BuiltMessage built = buildPartial();
        if (built.isInitialized()) {
            return built;
        }
        throw new UnsupportedModeException();
    }

    @Override
    public final Object clone() {
        // buildPartial freezes and shares the list, so afterwards the clone and this builder each
        // copy it before their next append and cannot affect each other.
        ProtoBuilder builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final BuildableBuilder mergeFrom(CodedInputStream input, EntryMap readFrom) {
        try {
            BuiltMessage messageToMerge = null;
            BuiltMessage parsedMessage;
            try {
                try {
                    if (false) {
                        throw (ParseFailure) null;
                    }
                    BuiltMessage.PARSER.getClass();
                    parsedMessage = new BuiltMessage(input, readFrom);
                } catch (ParseFailure exception) {
                    // A failed parse may carry a partly read message; it is merged in before the
                    // failure is rethrown, so fields read before the error are kept.
                    messageToMerge = (BuiltMessage) exception.unfinishedMessage;
                    throw exception;
                }
            } catch (Throwable throwable) {
                if (messageToMerge != null) {
                    mergeFrom(messageToMerge);
                }
                throw throwable;
            }
            mergeFrom(parsedMessage);
            return this;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, checked or not, although this method
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final BuildableBuilder mergeFrom(MessageLite parsedMessage) {
        mergeFrom((BuiltMessage) parsedMessage);
        return this;
    }

    /**
     * Remaps bits: builder bits 1 to 32 carry over, builder bit 64 (list ownership) has no message
     * bit, and builder bit 128 (extension) becomes message bit 64. Example: bitField0 133 (1, 4,
     * 128) gives message bitField 1 + 4 + 64 = 69.
     */
    public final BuiltMessage buildPartial() {
        BuiltMessage message = new BuiltMessage(this);
        int bitField = this.bitField0;
        int messageBitField = 1;
        if ((bitField & 1) != 1) {
            messageBitField = 0;
        }

        message.value1 = this.value1;
        if ((bitField & 2) == 2) {
            messageBitField += 2;
        }

        message.value2 = this.value2;
        if ((bitField & 4) == 4) {
            messageBitField += 4;
        }

        message.value3 = this.value3;
        if ((bitField & 8) == 8) {
            messageBitField += 8;
        }

        message.value4 = this.value4;
        if ((bitField & 16) == 16) {
            messageBitField += 16;
        }

        message.value5 = this.value5;
        if ((bitField & 32) == 32) {
            messageBitField += 32;
        }

        message.value6 = this.value6;
        if ((bitField & 64) == 64) {
            // Freezes the owned list before the message shares it and clears bit 64, so a later
            // append here copies instead of changing the built message.
            this.list = Collections.unmodifiableList(this.list);
            this.bitField0 = this.bitField0 &= -65;
        }

        message.list = this.list;
        if ((bitField & 128) == 128) {
            messageBitField += 64;
        }

        message.extension = this.extension;
        message.bitField = messageBitField;
        return message;
    }

    public final void mergeFrom(BuiltMessage other) {
        // Merging the default instance does nothing at all, including its extension and unknown
        // fields.
        if (other == BuiltMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bitField;
        if ((other.bitField & 1) == 1) {
            bitField = other.value1;
            this.bitField0 = 1 | this.bitField0;
            this.value1 = bitField;
        }

        if ((other.bitField & 2) == 2) {
            bitField = other.value2;
            this.bitField0 = 2 | this.bitField0;
            this.value2 = bitField;
        }

        if ((other.bitField & 4) == 4) {
            NestedMessage value = other.value3;
            // Merges into the current nested value only when one is set and is not the default;
            // otherwise the incoming value replaces it.
            if ((this.bitField0 & 4) == 4 && this.value3 != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder builder = NestedMessage.newBuilder(this.value3);
                builder.mergeFrom(value);
                this.value3 = builder.buildPartial();
            } else {
                this.value3 = value;
            }

            this.bitField0 |= 4;
        }

        if ((other.bitField & 8) == 8) {
            bitField = other.value4;
            this.bitField0 = 8 | this.bitField0;
            this.value4 = bitField;
        }

        if ((other.bitField & 16) == 16) {
            NestedMessage valuex = other.value5;
            if ((this.bitField0 & 16) == 16 && this.value5 != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder builder = NestedMessage.newBuilder(this.value5);
                builder.mergeFrom(valuex);
                this.value5 = builder.buildPartial();
            } else {
                this.value5 = valuex;
            }

            this.bitField0 |= 16;
        }

        if ((other.bitField & 32) == 32) {
            bitField = other.value6;
            this.bitField0 = 32 | this.bitField0;
            this.value6 = bitField;
        }

        // List presence goes by emptiness, not a bit. Example: with this list empty and other
        // holding [a, b], the list is shared as is; with this holding [x], it is copied once into
        // an ArrayList, marked owned and becomes [x, a, b].
        if (!other.list.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = other.list;
                this.bitField0 = this.bitField0 &= -65;
            } else {
                if ((this.bitField0 & 64) != 64) {
                    this.list = new ArrayList(this.list);
                    this.bitField0 |= 64;
                }

                this.list.addAll(other.list);
            }
        }

        // The message marks its extension with bit 64, which this builder stores as bit 128
        // because its own bit 64 means list ownership.
        if ((other.bitField & 64) == 64) {
            ProtoMessage extension = other.extension;
            if ((this.bitField0 & 128) == 128 && this.extension != ProtoMessage.DEFAULT_INSTANCE) {
                // Merged through a fresh builder: the current extension first, then the incoming
                // one.
                ProtoMessageBuilder builder = ProtoMessageBuilder.create();
                builder.mergeFrom(this.extension);
                builder.mergeFrom(extension);
                this.extension = builder.buildPartial();
            } else {
                this.extension = extension;
            }

            this.bitField0 |= 128;
        }

        mergeExtensionFields(other);
        // Unknown fields accumulate by concatenation, this builder's first.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
