package unnamed;

import java.io.IOException;

/**
 * A protocol-buffer message of the lite runtime: its encoded size, its encoding, whether its
 * required fields are all set, and builders of its type.
 */
public interface MessageLite {
    /**
     * Must equal the number of bytes writeTo emits for the same message.
     */
    int getSerializedSize();

    void writeTo(CodedOutput output) throws IOException;

    boolean isInitialized();

    BuildableBuilder toBuilder();

    BuildableBuilder newBuilderForType();
}
