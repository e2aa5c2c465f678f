/*
 * Wraps a list of locales behind LocaleListImpl: on API 24 and later a platform LocaleList backs
 * it, and on older versions a fallback built from the raw Locale array. Equality, hashing and text
 * all delegate to that implementation.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
    /**
     * Built from no locales; forLanguageTags also returns it for null or empty input.
     */
    public static final LocaleListHolder EMPTY = of();

    public final LocaleListImpl impl;

    public LocaleListHolder(LocaleListImpl impl) {
        this.impl = impl;
    }

    public static LocaleListHolder of(Locale... locales) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = Api24Impl.createLocaleList(locales);
            return new LocaleListHolder(new PlatformLocaleList(list));
        } else {
            return new LocaleListHolder(new FallbackLocaleList(locales));
        }
    }

    public static LocaleListHolder forLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        } else {
            // The limit -1 keeps trailing empty pieces, so "en," yields two tags, the second one
            // empty.
            String[] tags = languageTags.split(",", -1);
            Locale[] locales = new Locale[tags.length];
            for (int i = 0; i < locales.length; i++) {
                locales[i] = Locale.forLanguageTag(tags[i]);
            }
            return of(locales);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LocaleListHolder) && impl.equals(((LocaleListHolder) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
