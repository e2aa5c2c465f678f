/*
 * Wraps a platform LocaleList and hands emptiness, language tags, string form and hash code
 * straight to it.
 */
package unnamed;

import android.os.LocaleList;

/** LocaleListImpl backed by the platform LocaleList (API 24 and later). */
public final class PlatformLocaleList implements LocaleListImpl {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public String toLanguageTags() {
        return list.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another wrapper with an equal list, never to a bare LocaleList; equal
        // wrappers then have equal hash codes, because hashCode also comes from the list.
        return other instanceof PlatformLocaleList && list.equals(((PlatformLocaleList) other).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
