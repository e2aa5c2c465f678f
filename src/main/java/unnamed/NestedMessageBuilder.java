package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of a {@link NestedMessage} of kind (0: annotation, 1: argument). bitField: 1 id, 2 value,
 * 4 elements is a private mutable copy. The creator sets elements (an empty list) before use.
 */
public final class NestedMessageBuilder extends LiteBuilderBase {
    public final int kind;
    public int bitField;
    public int id;
    public List elements;
    public ProtoMessage value;

    public NestedMessageBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public MessageLite build() {
        NestedMessage message = buildPartial();
        if (!message.isInitialized()) {
            // Only buildPartial skips this check; build throws when isInitialized reports a
            // required field missing.
            throw new UnsupportedModeException();
        }
        return message;
    }

    public NestedMessage buildPartial() {
        NestedMessage message = new NestedMessage(this.kind, this.unknownFields);
        // Only bits 1 (id) and 2 (value) pass to the message; bit 4 only marks that elements is
        // this builder's own list.
        message.hasBits = this.bitField & 3;
        message.id = this.id;
        message.value = this.value;
        // Frozen when shared, so a later merge copies it before appending.
        if ((this.bitField & 4) == 4) {
            this.elements = Collections.unmodifiableList(this.elements);
            // With bit 4 cleared, the next append copies the list first, so a built message's list
            // never changes.
            this.bitField &= ~4;
        }
        message.elements = this.elements;
        return message;
    }

    @Override
    public Object clone() {
        // buildPartial freezes elements, so the clone and this builder share one list and each
        // copies it before appending.
        NestedMessageBuilder builder = (NestedMessageBuilder) buildPartial().newBuilderForType();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public BuildableBuilder mergeFrom(CodedInputStream input, EntryMap registry) {
        // Kind 0 reads annotations, any other kind arguments.
        return mergeParsed(this.kind == 0 ? NestedMessage.PARSER : NestedMessage.ARGUMENT_PARSER, input, registry);
    }

    @Override
    public BuildableBuilder mergeFrom(MessageLite message) {
        mergeFrom((NestedMessage) message);
        return this;
    }

    /** Set fields of other replace these (a set value is merged into this one); elements are appended. */
    public void mergeFrom(NestedMessage other) {
        // The default instance adds nothing, not even unknown fields.
        if (other == NestedMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.hasBits & 1) == 1) {
            this.id = other.id;
            this.bitField |= 1;
        }
        if (!other.elements.isEmpty()) {
            if (this.elements.isEmpty()) {
                // An empty list is replaced by other's list without copying; bit 4 is cleared so
                // it is copied before any append.
                this.elements = other.elements;
                this.bitField &= ~4;
            } else {
                if ((this.bitField & 4) != 4) {
                    // Copy before appending, so a list shared with a message or another builder is
                    // never changed.
                    this.elements = new ArrayList(this.elements);
                    this.bitField |= 4;
                }
                this.elements.addAll(other.elements);
            }
        }
        if ((other.hasBits & 2) == 2) {
            // A value already set is merged with other's; otherwise other's value is taken as is.
            this.value = (this.bitField & 2) == 2 ? ProtoMessageBuilder.merged(this.value, other.value) : other.value;
            this.bitField |= 2;
        }
        // Other's unknown fields go after these.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
