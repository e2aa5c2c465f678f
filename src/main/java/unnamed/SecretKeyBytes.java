package unnamed;

/** Secret key bytes (bytes); accessFree tells whether reading them needs no access token. */
public final class SecretKeyBytes {
    public final ImmutableBytes bytes;
    /**
     * When false, reading bytes needs an access token.
     */
    public final boolean accessFree;

    public SecretKeyBytes(ImmutableBytes bytes, boolean accessFree) {
        this.bytes = bytes;
        this.accessFree = accessFree;
    }
}
