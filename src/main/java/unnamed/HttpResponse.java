package unnamed;

import java.io.Closeable;
import java.util.Map;

/** The answer to an HTTP call: status code, headers (case-insensitive names) and body. */
public final class HttpResponse implements Closeable {
    public final int code;
    public final boolean successful;
    public final Map<String, String> headers;
    public final ResponseBody body;

    public HttpResponse(int code, Map<String, String> headers, ResponseBody body) {
        this.code = code;
        // Only 200..299 count as successful: 204 does, 304 and 404 do not.
        this.successful = code >= 200 && code < 300;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void close() {
        // Closing the response closes its body.
        body.close();
    }
}
