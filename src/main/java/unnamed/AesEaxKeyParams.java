package unnamed;

/**
 * AES-EAX parameters: key, IV and tag sizes in bytes.
 */
public final class AesEaxKeyParams {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;

    /**
     * Sizes are in bytes, so a keySize of 16 means AES-128.
     */
    public AesEaxKeyParams(int keySize, int ivSize, int tagSize) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
    }
}
