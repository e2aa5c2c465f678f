package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/** Calls that exist only from API 24. */
public final class Api24Impl {
    private Api24Impl() {
    }

    /**
     * LocaleList exists only from API 24, so callers must check the level first.
     */
    public static LocaleList createLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }
}
