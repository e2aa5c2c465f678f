/*
 * Builds the ItemListMessage variant with items in field 1 and sortOrder in field 2. toBuilder
 * copies an instance into a fresh MessageBuilder through mergeTypeB, and newBuilderForType
 * supplies that builder with default values.
 */
package unnamed;

import java.util.Collections;

/**
 * The message {@link MessageBuilder} types other than 0 build: items is field 1, sortOrder field 2
 * (default -1).
 */
public final class TypeBMessage extends ItemListMessage {
    public static final TypeBMessage DEFAULT_INSTANCE = new TypeBMessage(ByteString.EMPTY);

    private TypeBMessage(ByteString unknownFields) {
        super(2, 1, -1, unknownFields);
    }

    public TypeBMessage(MessageBuilder builder) {
        this(builder.unknownFields);
    }

    public TypeBMessage(CodedInputStream input, EntryMap registry) {
        super(2, 1, -1, input);
    }

    @Override
    public BuildableBuilder toBuilder() {
        // newBuilderForType always returns a MessageBuilder, so this cast holds.
        MessageBuilder builder = (MessageBuilder) newBuilderForType();
        builder.mergeTypeB(this);
        return builder;
    }

    @Override
    public BuildableBuilder newBuilderForType() {
        // Builder type 1 is one of the types that build this message; items and sortOrder are
        // reset to the empty list and -1.
        MessageBuilder builder = new MessageBuilder(1);
        builder.items = Collections.EMPTY_LIST;
        builder.sortOrder = -1;
        return builder;
    }
}
