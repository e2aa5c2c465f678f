/*
 * Copies the url, method and body out of a RequestSpec and throws IllegalStateException when the
 * spec has no url; the method and body are taken as they are, null included.
 */
package unnamed;

/** An HTTP request built from a RequestSpec. */
public final class HttpRequest {
    public final String url;
    public final String method;
    public final RequestBody body;

    public HttpRequest(RequestSpec spec) {
        if (spec.url == null) {
            throw new IllegalStateException("url == null");
        }
        this.url = spec.url;
        this.method = spec.method;
        this.body = spec.body;
    }
}
