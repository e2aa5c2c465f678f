package unnamed;

/** Content committed by an input method: the platform object and its read permission. */
public interface ContentInfoSource {
    Object unwrap();

    /**
     * Call before reading the content Uri, to get read access.
     */
    void requestPermission();

    android.content.ClipDescription getDescription();

    android.net.Uri getContentUri();

    android.net.Uri getLinkUri();
}
