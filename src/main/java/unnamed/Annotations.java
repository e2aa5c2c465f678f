package unnamed;

/**
 * The annotations on a declaration; getAnnotation finds the one of a class, or null.
 */
public interface Annotations extends Iterable {
    /**
     * Null when the declaration has no annotation of that class.
     */
    Object getAnnotation(FqName fqName);
}
