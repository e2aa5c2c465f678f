package unnamed;

/** A content type such as "application/json; charset=utf-8", as sent in a Content-Type header. */
public final class MediaType {
    public final String value;

    private MediaType(String value) {
        this.value = value;
    }

    public static MediaType get(String value) {
        if (value == null || value.trim().isEmpty() || value.indexOf('/') < 0) {
            throw new IllegalArgumentException("No valid media type: " + value);
        }
        return new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}
