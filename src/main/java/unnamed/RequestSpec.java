/*
 * Mutable HTTP request builder whose fluent url and method calls go through validating setters, so
 * a rejected value throws before anything is stored and leaves earlier settings unchanged.
 */
package unnamed;

/** Builds an HTTP request: its address, method and body (GET without body unless set). */
public final class RequestSpec {
    public final int kind;
    public String url;
    public String method = "GET";
    public RequestBody body;

    public RequestSpec(int kind) {
        this.kind = kind;
    }

    public RequestSpec url(String url) {
        setUrl(url);
        return this;
    }

    public void setUrl(String url) {
        // Only absolute http or https addresses pass; null, relative paths and other schemes
        // throw.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new IllegalArgumentException("Expected an http or https URL: " + url);
        }
        this.url = url;
    }

    public RequestSpec method(String method, RequestBody body) {
        setMethod(method, body);
        return this;
    }

    public void setMethod(String method, RequestBody body) {
        if (method == null || method.isEmpty()) {
            throw new IllegalArgumentException("method is empty");
        }
        // GET and HEAD may not carry a body, while any method accepts a null body; method and body
        // are then stored together.
        if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        this.method = method;
        this.body = body;
    }
}
