package unnamed;

/**
 * A function (or constructor) seen through reflection: its parameters.
 */
public interface KotlinFunction {
    /**
     * Raw Iterable; this interface does not fix the element type.
     */
    Iterable getParameters();
}
