package unnamed;

/** Describes the key a keyset manager creates when none is stored yet. */
public final class KeyTemplate {
    /**
     * kind is stored as given; this class gives it no meaning of its own.
     */
    public final int kind;
    public final AesGcmParams params;

    public KeyTemplate(int kind, AesGcmParams params) {
        this.kind = kind;
        this.params = params;
    }
}
