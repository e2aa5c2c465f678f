package unnamed;

/**
 * Type of the objects Injector.obtain hands out.
 */
public interface Injectable {
}
