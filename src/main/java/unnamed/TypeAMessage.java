/*
 * A concrete ItemListMessage, built from a MessageBuilder of type 0 or parsed from a
 * CodedInputStream. A shared default instance holds no unknown fields.
 */
package unnamed;

import java.util.Collections;

/**
 * The message {@link MessageBuilder} type 0 builds: sortOrder is field 1 (default 0), items field 2.
 */
public final class TypeAMessage extends ItemListMessage {
    public static final TypeAMessage DEFAULT_INSTANCE = new TypeAMessage(ByteString.EMPTY);

    private TypeAMessage(ByteString unknownFields) {
        super(1, 2, 0, unknownFields);
    }

    public TypeAMessage(MessageBuilder builder) {
        this(builder.unknownFields);
    }

    public TypeAMessage(CodedInputStream input, EntryMap registry) {
        super(1, 2, 0, input);
    }

    @Override
    public BuildableBuilder toBuilder() {
        MessageBuilder builder = (MessageBuilder) newBuilderForType();
        // A fresh builder from newBuilderForType gets this message's contents merged in through
        // mergeTypeA.
        builder.mergeTypeA(this);
        return builder;
    }

    @Override
    public BuildableBuilder newBuilderForType() {
        MessageBuilder builder = new MessageBuilder(0);
        // items starts as the shared immutable empty list.
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }
}
