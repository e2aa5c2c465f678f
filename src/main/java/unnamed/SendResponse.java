package unnamed;

import java.net.URL;

/** The log server's answer: HTTP status, where it redirects to (or null), and how long to wait before the next upload. */
public final class SendResponse {
    public final int code;
    public final URL redirectUrl;
    /**
     * In milliseconds, going by the name.
     */
    public final long nextRequestMillis;

    public SendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
