package unnamed;

/** A type entry of serialized metadata. */
public final class ProtoType {
}
