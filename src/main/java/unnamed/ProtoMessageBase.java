package unnamed;

/** Base type of the app's protocol-buffer messages. */
public abstract class ProtoMessageBase implements MessageLite {
}
