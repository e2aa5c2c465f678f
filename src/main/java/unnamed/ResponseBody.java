package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** The body of an HTTP response, read once from its connection. */
public final class ResponseBody implements Closeable {
    public final HttpURLConnection connection;

    public ResponseBody(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** The body's length from Content-Length, or -1 when unknown. */
    public long contentLength() {
        return connection.getContentLengthLong();
    }

    /** The body's stream (the error stream for an error status). */
    public InputStream byteStream() throws IOException {
        // getResponseCode connects if needed and waits for the headers. Statuses 400 and up read
        // the error stream, because getInputStream throws for them.
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // The error stream can be null when there is no body, so an empty stream stands in and
        // callers never get null.
        return in != null ? in : new java.io.ByteArrayInputStream(new byte[0]);
    }

    /** The whole body as UTF-8 text. */
    public String string() throws IOException {
        // try-with-resources closes the stream even when a read fails. The connection itself stays
        // open until close().
        try (InputStream in = byteStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The text is decoded only once all bytes are in, so a multibyte character split
            // across two reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public String readString() throws IOException {
        return string();
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
