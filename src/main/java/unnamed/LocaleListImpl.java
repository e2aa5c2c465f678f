package unnamed;

/** The list behind a LocaleListHolder. */
public interface LocaleListImpl {
    boolean isEmpty();

    /** The locales as comma-separated BCP 47 tags, e.g. "en-US,fr". */
    String toLanguageTags();
}
