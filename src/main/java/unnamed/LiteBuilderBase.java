package unnamed;

/**
 * Base of the lite messages' builders: the unknown fields of the messages merged in.
 */
public abstract class LiteBuilderBase implements BuildableBuilder {
    public ByteString unknownFields = ByteString.EMPTY;

    /**
     * Merges the message parser reads from input; when parsing fails, the part read before the
     * failure is merged and the failure rethrown.
     */
    public final BuildableBuilder mergeParsed(MessageParser parser, CodedInputStream input, EntryMap registry) {
        try {
            return mergeFrom((MessageLite) parser.parsePartialFrom(input, registry));
        } catch (ParseFailure e) {
            if (e.unfinishedMessage != null) {
                mergeFrom((MessageLite) e.unfinishedMessage);
            }
            throw e;
        }
    }
}
