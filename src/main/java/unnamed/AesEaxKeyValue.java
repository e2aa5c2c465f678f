package unnamed;

/**
 * An AES-EAX key: its parameters and key bytes.
 */
public final class AesEaxKeyValue {
    public final AesEaxKeyParams parameters;
    public final SecretBytes keyBytes;

    public AesEaxKeyValue(AesEaxKeyParams parameters, SecretBytes keyBytes) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
    }
}
