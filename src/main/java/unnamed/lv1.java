package unnamed;

/** A MAC primitive over an HMAC key. */
public final class lv1 {
    public final op0 key;

    public lv1(op0 key) {
        this.key = key;
    }
}
