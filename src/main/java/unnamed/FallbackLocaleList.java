/*
 * Locale list backed by its own copy of an array, giving emptiness, comma-joined language tags,
 * and array-based equality and hashing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

/** LocaleListImpl over a plain array, for platforms without LocaleList. */
public final class FallbackLocaleList implements LocaleListImpl {
    public final Locale[] locales;

    public FallbackLocaleList(Locale[] locales) {
        // Cloned so later changes to the caller's array do not alter this list; a null array
        // throws NullPointerException here.
        this.locales = locales.clone();
    }

    @Override
    public boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public String toLanguageTags() {
        StringBuilder sb = new StringBuilder();
        // Tags are joined with commas and no spaces, e.g. en-US then fr gives "en-US,fr"; an empty
        // array gives "".
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(locales[i].toLanguageTag());
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FallbackLocaleList && Arrays.equals(locales, ((FallbackLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
