package unnamed;

/** HMAC parameters: key size, tag size in bytes, hash function and variant. */
public final class HmacParameters extends KeyParametersBase {
    public final int keySize;
    public final int tagSize;
    public final KeyConstant variant;
    public final HmacHashType hashType;

    /**
     * Package-private. From outside the package, builder() is the way in, and build() checks the
     * sizes and hash.
     */
    HmacParameters(int keySize, int tagSize, KeyConstant variant, HmacHashType hashType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }

    public static HmacParametersBuilder builder() {
        return new HmacParametersBuilder();
    }
}
