package unnamed;

import java.io.IOException;

/**
 * Reads one message type from wire data, chosen by kind (0: built-ins metadata).
 */
public final class MessageParser {
    public final int kind;

    public MessageParser(int kind) {
        this.kind = kind;
    }

    public Object parsePartialFrom(CodedInputStream input, ExtensionSetup extensions) throws IOException {
        // Kind 0 takes an ExtensionSetup. Kinds 7 to 10 go through the EntryMap overload, and each
        // overload rejects the other's kinds.
        if (kind == 0) {
            return new BuiltInsProto(input, extensions);
        }
        throw new UnsupportedOperationException("No message type is read by parser kind " + kind);
    }

    /**
     * Reads a lite message with the extensions of registry (7: annotation argument value, 8: annotation,
     * 9: annotation argument, 10: value parameter); a failure carries the part read as its unfinishedMessage.
     */
    public Object parsePartialFrom(CodedInputStream input, EntryMap registry) {
        switch (kind) {
            case 7:
                return new ProtoMessage(input, registry);
            case 8:
            case 9:
                // Kind 8 reads an annotation (NestedMessage kind 0) and kind 9 reads one argument
                // (kind 1).
                return new NestedMessage(kind - 8, input, registry);
            case 10:
                return new BuiltMessage(input, registry);
            default:
                throw new UnsupportedOperationException("No message type is read by parser kind " + kind);
        }
    }

    /** Fails when no message was read. */
    public static void checkMessageInitialized(Object message) {
        // Only null counts as missing; a returned message is not checked for required fields here.
        if (message == null) {
            throw new ParseFailure("Message was missing required fields.");
        }
    }
}
