/*
 * Runs one request over HttpURLConnection with the client's timeouts and certificate pinner. It
 * wraps the status code, the first value of each header and a body read from the connection into
 * an HttpResponse. execute connects and checks the server certificates against the pins before any
 * body is sent, then writes the body if there is one. On any IOException or RuntimeException it
 * disconnects and rethrows.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

/** One HTTP request made with a client (over HttpURLConnection). */
public final class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /** Sends the request and returns the response, whatever its status; IOException when it fails. */
    public HttpResponse execute() throws IOException {
        URL url = new URL(request.url);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The long timeouts are narrowed to int, as the connection API takes int milliseconds.
        connection.setConnectTimeout((int) client.connectTimeoutMillis);
        connection.setReadTimeout((int) client.readTimeoutMillis);
        connection.setRequestMethod(request.method);
        connection.setInstanceFollowRedirects(true);
        try {
            if (request.body != null) {
                connection.setDoOutput(true);
                if (request.body.contentType != null) {
                    connection.setRequestProperty("Content-Type", request.body.contentType.toString());
                }
                // Fixed-length streaming declares the body's byte count up front and sends the
                // bytes without buffering them whole; the bytes written must match this length.
                connection.setFixedLengthStreamingMode(request.body.content.length);
                connection.connect();
                // Pins are checked after the connection and handshake but before the body is
                // written, so a pin failure stops the call before any request content leaves.
                checkPins(connection);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.content);
                }
            } else {
                connection.connect();
                checkPins(connection);
            }
            int code = connection.getResponseCode();
            // Header names compare case-insensitively, so Content-Type and content-type share one
            // entry; for a repeated header only its first value is kept.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // The status line comes back under a null key and is skipped, as is any header
                // with no values.
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            return new HttpResponse(code, headers, new ResponseBody(connection));
        } catch (IOException | RuntimeException e) {
            connection.disconnect();
            throw e;
        }
    }

    private void checkPins(HttpURLConnection connection) throws IOException {
        // Only HTTPS connections are checked against the pins; plain HTTP skips the check.
        if (connection instanceof HttpsURLConnection) {
            client.certificatePinner.check(connection.getURL().getHost(),
                    ((HttpsURLConnection) connection).getServerCertificates());
        }
    }
}
