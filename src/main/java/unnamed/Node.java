package unnamed;

/** A link of a singly linked chain: the value it holds and the next link (or owner). */
public final class Node {
    public final int kind;
    public final boolean omitNull;
    /**
     * Both set after construction; only kind and omitNull are fixed.
     */
    public Object value;
    public Object link;

    public Node(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
