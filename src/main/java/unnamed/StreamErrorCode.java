package unnamed;

/**
 * HTTP/2 error codes (RFC 7540 section 7), as sent in RST_STREAM and GOAWAY frames.
 */
public enum StreamErrorCode {
    PROTOCOL_ERROR(1),
    CANCEL(8);

    /**
     * The value written into the frame's 32-bit error code field.
     */
    public final int httpCode;

    StreamErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
