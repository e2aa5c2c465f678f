package unnamed;

import androidx.preference.Preference;

/**
 * Supplies a text value for the given preference.
 */
public interface zu1 {
    CharSequence b0(Preference preference);
}
