package unnamed;

/**
 * Key material; bytes holds a ByteSequence.
 */
public final class SecretBytes {
    /**
     * Typed Object although the constructor takes a ByteSequence; readers cast it back.
     */
    public final Object bytes;

    public SecretBytes(ByteSequence bytes) {
        this.bytes = bytes;
    }
}
