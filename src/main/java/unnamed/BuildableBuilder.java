package unnamed;

/**
 * Builder of a lite message: merges in messages or the fields read from a stream, then builds
 * (failing when a required field is unset).
 */
public interface BuildableBuilder {
    MessageLite build();

    /**
     * registry may be null; BuiltMessage's parser checks for that.
     */
    BuildableBuilder mergeFrom(CodedInputStream input, EntryMap registry);

    BuildableBuilder mergeFrom(MessageLite message);
}
