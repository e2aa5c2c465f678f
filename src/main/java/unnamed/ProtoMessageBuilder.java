/*
 * Builds ProtoMessage instances from field values gathered in public fields. Bits 1 through 512 of
 * bitField record which of ten fields are set, and they become the message's hasBits. mergeFrom
 * copies only the fields the other message has set, merges a nested message into one already set,
 * appends items and joins unknown fields. buildPartial hands its items list to the message and
 * freezes it, so a later append must copy it first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of a {@link ProtoMessage}. bitField holds the message's presence bits, and 1024 while
 * items is a private mutable copy.
 */
public final class ProtoMessageBuilder extends LiteBuilderBase {
    public int bitField;
    public ValueType type = ValueType.BYTE;
    public long delta;
    public float ratio;
    public double weight;
    public int count;
    public int flags;
    public int level;
    public NestedMessage nested = NestedMessage.DEFAULT_INSTANCE;
    public List items = Collections.emptyList();
    public int rank;
    public int index;

    public static ProtoMessageBuilder create() {
        return new ProtoMessageBuilder();
    }

    /** base with the set fields of other merged in. */
    public static ProtoMessage merged(ProtoMessage base, ProtoMessage other) {
        // base is merged before other, so a field set in both ends up with other's value; the
        // result is never checked with isInitialized.
        ProtoMessageBuilder builder = create();
        builder.mergeFrom(base);
        builder.mergeFrom(other);
        return builder.buildPartial();
    }

    @Override
    public MessageLite build() {
        ProtoMessage message = buildPartial();
        // build differs from buildPartial only by this check, which rejects a message that reports
        // itself as not initialized.
        if (!message.isInitialized()) {
            throw new UnsupportedModeException();
        }
        return message;
    }

    public ProtoMessage buildPartial() {
        ProtoMessage message = new ProtoMessage(this);
        // Masking with 1023 keeps the ten presence bits and drops 1024, which only marks who owns
        // items and is not a message field.
        message.hasBits = this.bitField & 1023;
        message.type_ = this.type;
        message.delta_ = this.delta;
        message.ratio_ = this.ratio;
        message.weight_ = this.weight;
        message.count_ = this.count;
        message.flags_ = this.flags;
        message.level_ = this.level;
        message.nested_ = this.nested;
        message.rank_ = this.rank;
        message.index_ = this.index;
        // Frozen when shared, so a later merge copies it before appending.
        if ((this.bitField & 1024) == 1024) {
            this.items = Collections.unmodifiableList(this.items);
            // With 1024 cleared, the next append goes through the copy at 156 and never calls
            // addAll on this unmodifiable list, which would throw UnsupportedOperationException.
            this.bitField &= ~1024;
        }
        message.items = this.items;
        return message;
    }

    @Override
    public Object clone() {
        ProtoMessageBuilder builder = create();
        // Going through buildPartial also freezes this builder's items, so the clone and this
        // builder share the frozen list and each copies it before its own first append.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public BuildableBuilder mergeFrom(CodedInputStream input, EntryMap registry) {
        return mergeParsed(ProtoMessage.PARSER, input, registry);
    }

    @Override
    public BuildableBuilder mergeFrom(MessageLite message) {
        // A message of any other class fails this cast with ClassCastException.
        mergeFrom((ProtoMessage) message);
        return this;
    }

    /** Set fields of other replace these (a set nested message is merged into this one); items are appended. */
    public void mergeFrom(ProtoMessage other) {
        if (other == ProtoMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = other.hasBits;
        if ((bits & 1) == 1) {
            this.type = other.type_;
        }
        if ((bits & 2) == 2) {
            this.delta = other.delta_;
        }
        if ((bits & 4) == 4) {
            this.ratio = other.ratio_;
        }
        if ((bits & 8) == 8) {
            this.weight = other.weight_;
        }
        if ((bits & 16) == 16) {
            this.count = other.count_;
        }
        if ((bits & 32) == 32) {
            this.flags = other.flags_;
        }
        if ((bits & 64) == 64) {
            this.level = other.level_;
        }
        if ((bits & 128) == 128) {
            // this.bitField is read before the OR at 150, so it tells whether this builder had a
            // nested message before this merge; only then are the two combined field by field,
            // otherwise other's nested message replaces it.
            if ((this.bitField & 128) == 128 && this.nested != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder builder = NestedMessage.newBuilder(this.nested);
                builder.mergeFrom(other.nested_);
                this.nested = builder.buildPartial();
            } else {
                this.nested = other.nested_;
            }
        }
        if ((bits & 256) == 256) {
            this.rank = other.rank_;
        }
        if ((bits & 512) == 512) {
            this.index = other.index_;
        }
        // Presence bits only accumulate, so a field set once stays marked even if a later message
        // leaves it unset.
        this.bitField |= bits;
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                // other's list is taken by reference, and 1024 is cleared because this builder
                // does not own it. Example: merging A with items [x] into an empty builder adopts
                // A's list; merging B with [y] next copies it into a new ArrayList [x, y], so A's
                // list is left unchanged.
                this.items = other.items;
                this.bitField &= ~1024;
            } else {
                if ((this.bitField & 1024) != 1024) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1024;
                }
                this.items.addAll(other.items);
            }
        }
        // this builder's unknown fields come first, then other's.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
