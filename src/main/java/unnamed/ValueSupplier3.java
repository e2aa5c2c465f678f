/*
 * Single-method interface that returns an untyped value from get.
 */
package unnamed;

public interface ValueSupplier3 {
    Object get();
}
