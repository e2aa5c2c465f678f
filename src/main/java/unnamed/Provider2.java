/*
 * Supplies a ProvidedValue on each call to provide.
 */
package unnamed;

public interface Provider2 {
    ProvidedValue provide();
}
