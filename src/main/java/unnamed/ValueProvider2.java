/*
 * Provider interface, extending ProviderBase, whose one method supplies a ProvidedValue.
 */
package unnamed;

public interface ValueProvider2 extends ProviderBase {
    ProvidedValue provide();
}
