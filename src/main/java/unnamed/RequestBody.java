package unnamed;

import java.nio.charset.StandardCharsets;

/** The body of an HTTP request: its bytes and content type. */
public final class RequestBody {
    public final byte[] content;
    public final MediaType contentType;

    public RequestBody(byte[] content, MediaType contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    /** The text as UTF-8. */
    public static RequestBody create(String text, MediaType contentType) {
        // The byte length can exceed the character count: é takes two bytes in UTF-8.
        return new RequestBody(text.getBytes(StandardCharsets.UTF_8), contentType);
    }
}
