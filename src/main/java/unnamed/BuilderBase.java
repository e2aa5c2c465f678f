package unnamed;

/**
 * Builder of a message with extension fields: the registered extension fields of the messages
 * merged in, as their encoded bytes (concatenated, as the wire format merges them).
 */
public abstract class BuilderBase extends LiteBuilderBase {
    public ByteString extensionFields = ByteString.EMPTY;

    public final void mergeExtensionFields(BuiltMessage other) {
        // Starting from EMPTY, the first merge yields just other's bytes; later merges append
        // after them.
        this.extensionFields = this.extensionFields.concat(other.extensionFields);
    }
}
