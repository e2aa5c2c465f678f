/*
 * Callback contract that returns the display text for a given preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceTextProvider {
    CharSequence provideText(Preference preference);
}
