package unnamed;

/** HMAC parameters: key size (a) and tag size in bytes, hash function and variant (c). */
public final class tp0 extends us1 {
    public final int a;
    public final int tagSize;
    public final r4 c;
    public final sp0 hashType;

    tp0(int keySize, int tagSize, r4 variant, sp0 hashType) {
        this.a = keySize;
        this.tagSize = tagSize;
        this.c = variant;
        this.hashType = hashType;
    }

    public static m b() {
        return new m();
    }
}
