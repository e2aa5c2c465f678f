package unnamed;

/**
 * The stored form of AES-EAX parameters (the IV size).
 */
public final class AesEaxKeyProto {
    public int ivSize;

    public static AesEaxKeyBuilder newBuilder() {
        return new AesEaxKeyBuilder(new AesEaxKeyProto());
    }

    public void setIvSize(int ivSize) {
        this.ivSize = ivSize;
    }

    /** A copy with the same values. */
    public AesEaxKeyProto copy() {
        // ivSize is the only field, so this copy is complete. Any field added to the class must be
        // copied here too.
        AesEaxKeyProto copy = new AesEaxKeyProto();
        copy.ivSize = ivSize;
        return copy;
    }
}
