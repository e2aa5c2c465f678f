package unnamed;

/**
 * A type constructor that is a class, by its slash-separated name.
 */
public final class ClassTypeRef implements TypeConstructorRef {
    /**
     * No equals, so two refs with the same name are unequal.
     */
    public final String name;

    public ClassTypeRef(String name) {
        this.name = name;
    }
}
