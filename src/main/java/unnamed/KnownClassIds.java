package unnamed;

/**
 * Names of the read-only collection classes that have mutable counterparts.
 */
public final class KnownClassIds {
    public static final FqName ITERABLE_ID = new FqName("kotlin.collections.Iterable");
    public static final FqName COLLECTION_ID = new FqName("kotlin.collections.Collection");
    /**
     * Though named second collection, this constant holds the List name.
     */
    public static final FqName SECOND_COLLECTION_ID = new FqName("kotlin.collections.List");
    public static final FqName ITERATOR_ID = new FqName("kotlin.collections.Iterator");
    /** The classes whose mutable counterparts keep their type parameter covariant (out). */
    public static final FqName COVARIANT_ID = ITERABLE_ID;
    /**
     * This is the same object as ITERATOR_ID, so the two are identical.
     */
    public static final FqName SECOND_COVARIANT_ID = ITERATOR_ID;

    private KnownClassIds() {
    }
}
