/*
 * Gives access to a provider's current state and its configuration.
 */
package unnamed;

public interface SettingsProvider {
   ProviderState state();

   ProviderConfig config();
}
