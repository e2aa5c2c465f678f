package unnamed;

/** Writes messages through a writer. */
public interface MessageSerializer {
    /**
     * Writes message into writer and reports failure as SerializationException.
     */
    void writeTo(MessageLite2 message, SettingsSearchIndex writer) throws SerializationException;
}
