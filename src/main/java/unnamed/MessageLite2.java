package unnamed;

/** A message that knows its encoded size. */
public interface MessageLite2 {
    /** The number of bytes serializer writes for this message. */
    int computeSize(MessageSerializer serializer);
}
