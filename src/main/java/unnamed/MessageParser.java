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
        if (kind == 0) {
            return new BuiltInsProto(input, extensions);
        }
        throw new UnsupportedOperationException("No message type is read by parser kind " + kind);
    }

    /** Fails when no message was read. */
    public static void checkMessageInitialized(Object message) {
        if (message == null) {
            throw new ParseFailure("Message was missing required fields.");
        }
    }
}
