package unnamed;

/** HTTP versions a status line can name. */
public enum HttpProtocol {
    /**
     * Only these two versions have a constant; no other version is named.
     */
    HTTP_1_0,
    HTTP_1_1,
}
