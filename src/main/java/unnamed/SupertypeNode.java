package unnamed;

/** One step of a supertype search: a type and the node it was reached from. */
public final class SupertypeNode {
    public final TypeRefBase type;
    /**
     * Following parent links leads back along the path to where the search began.
     */
    public final SupertypeNode parent;

    public SupertypeNode(TypeRefBase type, SupertypeNode parent) {
        this.type = type;
        this.parent = parent;
    }
}
